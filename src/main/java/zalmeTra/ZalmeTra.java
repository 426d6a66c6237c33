package zalmeTra;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Draws on two buffers: bufOhneTurt holds only the drawing, and bufMitTurt is a copy of it with
 * the turtle on top, which is what gets shown. Erasing the turtle means copying bufOhneTurt over
 * bufMitTurt again, so every drawing step must clear the turtle first and draw it again
 * afterwards.
 */
public class ZalmeTra extends JPanel {    
    public double xT,yT; // Turtle-Position in Bildschirm-Pixeln
    public double angleT; // aktuelle Blickrichtung der Turtle
    public int xStart, yStart; // Startposition im User-Koordinatensystem
    private Color penCol; // Farbe der Linie
    private Color bgCol; // Hintergundfarbe
    public boolean penDown;
    public boolean isVisible; // ist Turtle sichtbar?
    public int delay; // Verzögerung (in ms)
    private int maxX, maxY; // Breite, Höhe des Bildes
    public int midX,midY; // Position der Mitte in Punkten (Nullpunkt) 
    private BufferedImage bufOhneTurt; // Puffer ohne Turtle (Objekte werden drauf gezeichnet)
    private BufferedImage bufMitTurt; // Puffer mit Turtle (wird angezeigt)
    private Graphics grBufOhneTurt, grBufMitTurt;

    /**
     * Call this only once the panel has its size; a width or height of 0 makes the BufferedImage
     * constructor throw.
     */
    public void init () {
        maxX = getWidth();
        maxY = getHeight();
        bufMitTurt = new BufferedImage(maxX, maxY, BufferedImage.TYPE_INT_RGB);
        bufOhneTurt = new BufferedImage(maxX, maxY, BufferedImage.TYPE_INT_RGB);
        
        midX = maxX /2; // aktueller Ursprung in Pixeln
        midY = maxY /2;
        penCol = Color.black;
        bgCol = Color.white;
        isVisible = true;
        initTurtle(penCol, bgCol, isVisible);      
    } // init ()

    /**
     * Resets the position to the centre, the heading to 0, the delay to 0 and the pen to down. It
     * also fills the whole drawing with the background colour.
     */
    private void initTurtle(Color col, Color bCol, boolean visible) {
        xT = midX;
        yT = midY; // Turtle auf den Nullpunkt
        xStart=0; yStart=0;
        delay = 0;
        angleT = 0;
        penCol = col;
        bgCol = bCol;
        penDown = true;
        isVisible = visible;
        grBufOhneTurt = bufOhneTurt.getGraphics();
        grBufOhneTurt.setColor(bgCol); // Hintergrundfarbe
        grBufOhneTurt.fillRect(0,0,maxX, maxY); // ganzes Bild löschen
        grBufOhneTurt.setColor(penCol); // Farbe für Linien
        
        grBufMitTurt = bufMitTurt.getGraphics();
        grBufMitTurt.setColor(Color.RED); // Farbe für Turtle
        clearTurtle();
        if(isVisible) drawTurtle();
        return;
    } // initTurtle

    @Override
    public void paintComponent(Graphics gr) { //  malt Puffer mit Turtle
        super.paintComponent(gr); // Ursprungsalgorithmus ausführen
        gr.drawImage(bufMitTurt, 0, 0, null);
    } // paintComponent (Graphics gr)

    /**
     * Adds 0.5 and truncates, so for non-negative values 2.5 gives 3 and 2.4 gives 2.
     */
    public int runde(double x){ // runden double zu int
        return (int)(x+0.5);
    }

    /**
     * User y points up and screen y points down. On a 400x300 panel, user (10, 20) becomes pixel
     * (210, 130).
     */
    public int xPix(double xUser) { // rechnet xUser in Pixel um
        return runde(xUser+midX);
    }
    public int yPix(double yUser) { // rechnet yUser in Pixel um
        return runde(midY-yUser);
    }
    public double xUser(int xPix) { // rechnet xPixel in User um
        return xPix-midX;
    }
    public double yUser(int yPix) { // rechnet yPixel in User um
        return midY-yPix;
    }
    public int getxStart() {
        return (int) xUser((int)xT);
    }
    public int getyStart() {
        return (int) yUser((int)yT);
    }
    public String[] farbKet = {"weiß", "blau", "cyan", "dunkelgrau", "grau",
                               "grün", "hellgrau", "magenta", "orange", "rosa",
                               "rot", "gelb", "schwarz"};
    /**
     * Must stay index-aligned with farbKet.
     */
    public Color[] farbe = {Color.white, Color.blue, Color.cyan, Color.darkGray, Color.gray, Color.green,
            Color.lightGray, Color.magenta, Color.orange, Color.pink, Color.red, Color.yellow, Color.black};

    /**
     * Returns white for unknown names; if a name occurs twice, the last match wins.
     */
    public Color getColor(String colStr) { // ermittelt Color aus Datenkette
        Color temp = Color.white; // default wenn nicht gefunden
        for (int i=0; i<farbKet.length; i++){
            if(farbKet[i].equals(colStr)) temp = farbe[i];
        }
        return temp;
    }
    public void penUp() { // ab jetzt nicht mehr zeichnen
        penDown = false;
    } // penUp ()
    public void penDown() { // ab jetzt wieder zeichnen
        penDown = true;
    } // penDown ()
    public void showTurtle() { // Turtle sichtbar machen
        if(!isVisible) drawTurtle();
        isVisible = true;
    } // showTurtle ()
    public void hideTurtle() {// Turtle unsichtbar
        if(isVisible) clearTurtle();
        isVisible = false;
    } // hideTurtle ()

    public void clearTurtle() { // löscht Turtle
        grBufMitTurt.drawImage(bufOhneTurt, 0, 0, null);
        repaint();
    }
    int [] xPkt = new int[3];
    int [] yPkt = new int [3];
    /**
     * The tip lies 18 px ahead along the heading, and the two base corners lie 6 px to either
     * side, perpendicular to it. The sleep comes after repaint so each step stays visible for
     * delay ms.
     */
    public void drawTurtle() { // Zeichnet Turtle in der Blickrichtung
        double dSin = Math.sin(Math.toRadians(angleT));
        double dCos = Math.cos(Math.toRadians(angleT));

        xPkt[0] = (int) (xT+18*dCos);         // Turtle-Dreieck malen
        yPkt[0] = (int) (yT-18*dSin); // Drehung um den Nullpunkt (Pfeilspitze)
        xPkt[1] = (int) (xT-6*dSin);
        yPkt[1] = (int) (yT-6*dCos);  // linke Turtle-Seite (-6,-6)
        xPkt[2] = (int) (xT+6*dSin);
        yPkt[2] = (int) (yT+6*dCos);  // rechte Turtle-Seite (-6, 6)
        // gezeichnet wird ein Dreieck in Rot (siehe initTurtle)
        grBufMitTurt.drawPolygon(xPkt, yPkt, 3);
        repaint(); // Neuzeichnen anfordern
        if (delay > 0) try {Thread.sleep(delay);}
        catch (Exception e) { }
    } // drawTurtle ()

    /**
     * Angle 0 points right and positive angles turn counterclockwise, which is why y is
     * subtracted. dist 10 at angle 90 lowers yT by 10. The position stays fractional, so repeated
     * short moves don't add up rounding errors.
     */
    public void move(double dist) { // Bewegt Turtle in seiner Blickrichtung
        // um den Abstand dist, Strich nur zeichnen, wenn penDown ist.

        double xT2 = xT + dist*Math.cos(Math.toRadians(angleT));
        double yT2 = yT - dist*Math.sin(Math.toRadians(angleT));
        if(isVisible) clearTurtle(); // löscht Turtle
        if(penDown){
            grBufOhneTurt.setColor(penCol);
            grBufOhneTurt.drawLine((int)xT, (int)yT, (int)xT2, (int)yT2);
            grBufMitTurt.drawImage(bufOhneTurt, 0, 0, null); // Kopiert Bild ohne Turtle
            repaint();
        }
        xT=xT2; yT=yT2; // Position der Turtle merken
        if(isVisible) drawTurtle(); // zeichnet Turtle
    } // move (double dist)
    public void moveTo(double xUser, double yUser) { // zum neuen Punkte
        int xneu = xPix(xUser); // rechnet in Pixel um
        int yneu = yPix(yUser);
        if(isVisible) clearTurtle(); // löscht Turtle
        if(penDown){
            grBufOhneTurt.setColor(penCol);
            grBufOhneTurt.drawLine((int)xT, (int)yT, xneu, yneu); //Linie malen
            grBufMitTurt.drawImage(bufOhneTurt, 0, 0, null); // Kopiert Bild ohne Turtle
            repaint();
        }
        // Unlike move, the position snaps to whole pixels here.
        xT=xneu; yT=yneu; // neue Position der Turtle
        if(isVisible) drawTurtle();
    } // moveTo (double xUser, double yUser)

    public void turn(double angle) { // dreht die Turtle um den Winkel angle
        if(isVisible) clearTurtle(); // löscht Turtle
        // Java's % keeps the sign, so angleT ranges over (-360, 360); -30 stays -30.
        angleT=(angleT+angle) % 360;
        if(isVisible) drawTurtle();
    } // turn(double angle)
    public void turnTo(double angle) { // Ausrichtung zum Winkel angle
        if(isVisible) clearTurtle(); // löscht Turtle
        angleT = angle % 360;
        if(isVisible) drawTurtle();
    } // turnTo (double angle)
    /**
     * Returns a value in (0, 360] in the same convention as move, or the current heading if the
     * point is the turtle's own position. For dx=-10, dy=-10, atan(-1) gives -45, and adding 180
     * gives 135.
     */
    public double angleTo(double xUser, double yUser ){ // berechnet Winkel
        double angle2, dx, dy;
        dx = xPix(xUser)-xT; // von der Turtle zum Punkt (xUser, yUser)
        dy = yPix(yUser)-yT;
        if (dx == 0 && dy == 0) return angleT;
        if (dy == 0) {
            if (dx<0) return 180;
            return 0; // Sonderfälle 
        }
        if (dx == 0) {
            if (dy<0) return 90;            
            return 270; // Sonderfälle
        }
        angle2  = Math.toDegrees(Math.atan(-dy/dx)); // Grad
        if(dx < 0) angle2  += 180; // 2. + 3. Quadrant (linke Hälfte im Bild)
        while (angle2  >= 360) angle2  -= 360; // "übelaufen", falls > 360° 
        while (angle2  <= 0) angle2  += 360;
        return angle2;
        }
    public void towards(double xUser, double yUser){
        angleT = angleTo(xUser, yUser);
        turnTo(angleT);}
    
    public void clearScreen(){ // neu initialisieren
        initTurtle(penCol, bgCol, isVisible);
        if(isVisible) drawTurtle();
    }
    
    /**
     * The pen is lifted so no line is drawn to the origin, and it is always down afterwards.
     */
    public void home(){
        penUp();
        moveTo(0,0);
        turnTo(0);
        penDown();}
    
    public void setBgCol(Color col){ // neue Hintergrundfarbe setzen
        bgCol = col;
        int bgColRGB = col.getRGB();
        int colRGB = penCol.getRGB();
        int sp, ze, neuRGB;
        for(sp = 0; sp < maxX; sp++){ // alle Spalten
	    for(ze = 0; ze < maxY; ze++){ // alle Zeilen
	        // Pixelfarbe:
                neuRGB = bufOhneTurt.getRGB(sp, ze); //alte Farbe
                // Only pixels in the current pen colour survive, so lines drawn in earlier pen
                // colours also turn into background.
                if(neuRGB != colRGB){// es ist nicht die Zeichenfarbe
                    neuRGB = bgColRGB; //die neue Hintergrundfarbe
                } //kein Fehler. wenn ein Objekt die alte Hgf hat, wird es gelöscht
                bufOhneTurt.setRGB(sp, ze, neuRGB);
            } //ze, Y-Schleife
        } // sp, x-Schleife
        grBufMitTurt.drawImage(bufOhneTurt, 0, 0, null);
        repaint(); //anzeigen
        if(isVisible) drawTurtle();
        }
    
    /**
     * Takes effect at the next drawing call, since each one sets the colour again.
     */
    public void setPenCol(Color col){
            penCol = col;
        }
        
    /**
     * The circle is centred on the turtle with radius r in pixels.
     */
    public void drawCircle(int r, boolean filled){
        int xneu = (int)xT-r; // linke obere Ecke des umgebenden Quadrats
        int yneu = (int)yT-r;
        if(isVisible) clearTurtle(); // löscht Turtle
        grBufOhneTurt.setColor(penCol);
        if(filled) grBufOhneTurt.fillOval(xneu, yneu, 2*r, 2*r);
        else grBufOhneTurt.drawOval(xneu, yneu, 2*r, 2*r);
        grBufMitTurt.drawImage(bufOhneTurt, 0, 0, null); // Kopiert Bild ohne Turtle
        repaint();
        if(isVisible) drawTurtle();
        }


    public void drawText(String text){
        if(isVisible) clearTurtle(); // löscht Turtle
        grBufOhneTurt.setFont(new Font("Arial", Font.PLAIN, 12));
        grBufOhneTurt.setColor(penCol);
        // The text starts 5 px right of and above the turtle.
        grBufOhneTurt.drawString(text, (int)(xT)+5, (int)(yT)-5 );
        grBufMitTurt.drawImage(bufOhneTurt, 0, 0, null);
        repaint();
        if(isVisible) drawTurtle();
    }


} // class ZalmeTra
