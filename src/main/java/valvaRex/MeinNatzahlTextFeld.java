/*
 * Swing text field that holds an int in a settable radix and keeps the parsed value in step with
 * the text. The document subclass drops any inserted character outside the allowed set, and the
 * overridden setText parses the text into the stored value. On focus loss the text is stripped of
 * leading zeros, checked with ZahlenParser and tested against nMin..nMax, falling back to nMin
 * with an error dialog. Subclasses change the character set, radix and bounds through the setters.
 */
package valvaRex;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/**
 * <b> Beliebig (im Rahmen des int-Bereich) lange positive Dezimalzahlen
 * 
 *   werden im TextFeld akzeptiert </b>
 * 
 */

public class MeinNatzahlTextFeld extends JTextField {

 

//Instanzvariablen*****************************************

	private String zeichenmengeNatzahlen="0123456789";
	
	private String erlaubteZeichen=zeichenmengeNatzahlen;
	
	/**
	 * minimum is the fallback that setText writes when parsing fails; nMin and nMax are the bounds
	 * tested on focus loss.
	 */
	private int minimum=0;
	
	private int maximum=Integer.MAX_VALUE;
	
	private int nMin;
	
	private int nMax;
														
	private int wert=minimum;
														
	private int radix=10;								// Eingabe im Dezimalsystem

//Konstruktoren*****************************************************************


public  MeinNatzahlTextFeld() {
	setnMin(minimum);
	setnMax(maximum);
	addFocusListener(new MeinFocusAdapter());
	setDocument(new MeinTextDocument());
}


public MeinNatzahlTextFeld(String s) {
	this();	
	setText(s);
}

public MeinNatzahlTextFeld(String s, String sVon, String sBis) {
	this(s);
	try{
		// If sVon parses but sBis does not, minimum already holds the new lower bound, so the
		// catch keeps it as nMin and only nMax falls back to Integer.MAX_VALUE.
		nMin = Integer.parseInt(sVon);
	    minimum=nMin;
	nMax = Integer.parseInt(sBis);
	maximum=nMax;
	}catch(NumberFormatException nfe){
		nMin=minimum;
		nMax=maximum;
	}
	
}

// öffentliche Methoden---------------------------------------------------------------------------------------

	
	public void setText(String ketteNeu){
		
		// Parsing before display keeps value and text in agreement; e.g. "abc" in radix 10 fails,
		// so the field shows "0" and holds 0 while minimum is 0.
		try{
		wert = Integer.parseInt(ketteNeu,radix);
		super.setText(ketteNeu);
		
		}catch(NumberFormatException ex) {
			wert=minimum;
			super.setText(Integer.toString(minimum,radix));
			
			}
	}
  
	public int getValue(){
		
		return wert;
	}
	
	public void setValue(int wertNeu){
		
		setText(Integer.toString(wertNeu,radix));
		
	}

	public int getnMin() {
		return nMin;
	}

	public void setnMin(int min) {
		nMin = min;
	}

	public int getnMax() {
		return nMax;
	}

	public void setnMax(int max) {
		nMax = max;
	}

	public void setRadix(int rad) {

		radix=rad;
				
	}

	/**
	 * Writes text without parsing, for intermediate states such as "-" that setText would replace
	 * with minimum.
	 */
	public void setSuperText(String s) {
		
		super.setText(s);
	}
	
	public void setZeichenmenge(String zchnMenge){
		
		erlaubteZeichen=zchnMenge;
	}
	
	boolean eingabeZeichenInZeichenmenge(char zchn){
		
		if(erlaubteZeichen.indexOf(zchn, 0)>=0)
			return true;
		else
			return false;
		
	}
	
	/**
	 * Parses as a long so text past the int range compares without wrapping; e.g. hex "FF" against
	 * max 100 gives 255 > 100, so true.
	 */
	boolean bereichUeberschritten(String ket, int min, int max){
		
		long wertLong = Long.valueOf(ket,radix);
		long minLong=Long.valueOf(Integer.toString(min));
		long maxLong=Long.valueOf(Integer.toString(max));
		
		if(wertLong<minLong||wertLong>maxLong)
			return true;
		else 
			return false;
	}
	
//FocusListenerklasse-----------------------------------------------------------------------	
class MeinFocusAdapter extends FocusAdapter{
	
	public void focusGained(FocusEvent e) {
		
		selectAll();													// Wenn Focus erlangt wird, alles in dem Feld selektieren
		
		}
	
	public void focusLost(FocusEvent evt){

		while(getText().startsWith("0")&&getText().length()>1){	//überflüssige Nullen im Eingabefeld entfernen
			setSuperText(getText().substring(1));   					// 0000000000->0
																	// 00000018->18
		}

		// Syntax is checked before the range test so that the range test only sees text that
		// parses; after the catch the text is nMin.
		try{
			
			// Checks the syntax and the int range in the field's radix; the parsed value is discarded.
			if(radix==10) ZahlenParser.parseIntegerAc(getText());					// wenn die Eingbe korrekt, 
			else if(ZahlenParser.parseLongAc(getText().toUpperCase(), radix)>Integer.MAX_VALUE) throw new NumberFormatException("Integerzahlbereich überschritten");

			setText(getText());									// dann mit setText die Eingabe normieren (s.o.)
		
		} catch(NumberFormatException ex) {
			
			JOptionPane.showMessageDialog (null, ex.getMessage(), "Eingabefehler:",JOptionPane.ERROR_MESSAGE);
			
			setValue(nMin);
							
	    	requestFocus();
	    	
			}
	
		
		if(bereichUeberschritten(getText(), nMin, nMax)){
			
			JOptionPane.showMessageDialog (null, " Bereich ["+nMin+";"+nMax+"] überschritten !", "Eingabefehler:",JOptionPane.ERROR_MESSAGE);
			
			// Resets to nMin, which subclasses set for their range.
			setText(Integer.toString(nMin,radix));
			
			requestFocus();
			
		}
		
		
	}
	
	
}

// DefaultStyledDocument----------------------------------------------------------- 
class MeinTextDocument extends DefaultStyledDocument{
	
	
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
	/*
	 *		nur erlaubte Zeichen dürfen in das Textfeld; andere werden verworfen;  	
	 */		
		char[] strA=str.toCharArray();
		int i;
		
			// Inserts each allowed character at the same offset, walking backwards so order is
			// kept: for "1x2" at offset 0, '2' goes in, then '1' before it, giving "12" with x
			// dropped.
			for (i=strA.length-1; i>-1; i--){
				
				if (erlaubteZeichen.indexOf(strA[i])>-1)
					super.insertString(offs, ""+strA[i], a);

					else 
						System.out.println("falsche Zeichen");				//Fehler !
			}
		}
}




}// Ende Klasse
