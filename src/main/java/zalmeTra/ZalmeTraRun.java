/*
 * Builds a Swing window whose left-hand panels set colours, the turtle's start point, example
 * parameters and single turtle commands, and whose right-hand area is the ZalmeTra canvas tu that
 * receives all drawing. Single commands run directly on the event thread and then refresh the
 * status labels through zeigeTurtleStatus. Start and Repeat go through actionPerformed, which
 * stores a new thread in animationThread, starts it and disables both buttons. That thread runs
 * the drawing method chosen by zeichneFraktal, or a move-and-turn loop, then queues the status
 * refresh and re-enables the buttons. Choosing an example runs setzeParameter, which fills the
 * parameter fields and moves the turtle to that example's start point without drawing.
 */
package zalmeTra;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import valvaRex.MeinDoubleTextFeld;
import valvaRex.MeinGanzzahlTextFeld;
import valvaRex.MeinNatzahlTextFeld;

/**
 * Main window: the controls on the left drive the ZalmeTra canvas on the right. Start and Repeat
 * draw on a separate thread, and Escape stops it through checkInterrupted().
 */
public class ZalmeTraRun extends JFrame implements ActionListener {
	/**
	 * This is the only stop signal between threads. A drawing thread keeps going only while this
	 * field still refers to it, so clearing the field on Escape makes that thread's next
	 * checkInterrupted return true. volatile makes the write from the event thread visible to the
	 * drawing thread.
	 */
	private volatile Thread animationThread;
	private static final String VERSION="4.0";
	
	
	/**
	 * Builds the frame on the Swing event thread through invokeLater, as Swing components expect.
	 * Any exception thrown while constructing the window is only printed.
	 */
	public static void main(String[] args)
		{ EventQueue.invokeLater
				(new Runnable()
				{ public void run()
					{ try
							{ ZalmeTraRun frame = new ZalmeTraRun();
								frame.setVisible(true);
							}
						catch(Exception e)
							{ e.printStackTrace();
							}
					}
				});
		}

	private JPanel panelMenue = new JPanel();
	private JPanel panelEinstellungen = new JPanel();
	private JComboBox<String> cbxPenFarbWahl = new JComboBox<>();
	private JComboBox<String> cbxBgFarbWahl = new JComboBox<>();
	private JCheckBox checkTurt = new JCheckBox("Turtle zeigen;    delay =");
	/**
	 * Read only when Start or Repeat is pressed, when actionPerformed copies it into tu.delay.
	 * Unticking checkTurt resets it to 0.
	 */
	private MeinNatzahlTextFeld tfDelay = new MeinNatzahlTextFeld("0");
	private MeinGanzzahlTextFeld tfxStart = new MeinGanzzahlTextFeld("0");
	private MeinGanzzahlTextFeld tfyStart = new MeinGanzzahlTextFeld("0");
	private JPanel panelBeispiele = new JPanel();
	private final JButton bLoesche = new JButton("alles löschen");
	private final JButton bStarte = new JButton("Start");
	private JComboBox<String> beispielTWahl = new JComboBox<>();
	/**
	 * The order of these names fixes the index that zeichneFraktal switches on. Their exact
	 * spelling must match the case labels in setzeParameter, which switches on the selected text,
	 * so adding an example means changing all three places together.
	 */
	private final String[] bspKet
		= new String[]{"Koch-Kurve", "Hilbert-Kurve", "Drachen-Kurve", "C-Kurve", "Binärbaum", 
									 "Pythagorasbaum", "Pfeilspitzenkurve", "Farn", "Linksbogen", "Siebenkreis",
									 "Quadratrosette", "Knäuel", "Sternvieleck","Polygonspirale", "Zackenkurve"};
	private final JLabel lblRekTiefe = new JLabel("RekTiefe");
	private final JLabel lblLaenge = new JLabel("Länge");
	private final JLabel lblPhi = new JLabel("Winkel");
	private final JLabel lblGradWinkel = new JLabel("°");
	private final MeinNatzahlTextFeld tfRekTiefe = new MeinNatzahlTextFeld("3");
	private final MeinNatzahlTextFeld tfLaenge = new MeinNatzahlTextFeld("250");
	private final MeinNatzahlTextFeld tfPhi = new MeinNatzahlTextFeld("0");
	private JPanel panelTurtleBefehle = new JPanel();
	private final JButton bMove = new JButton("Move");
	private final JButton bMoveTo = new JButton("MoveTo");
	private final JButton bTurnTo = new JButton("TurnTo");
	private final JButton bTurn = new JButton("Turn");
	private final JLabel lblGradTurn = new JLabel("°");
	private final JButton bTowards = new JButton("Towards");
	private final MeinDoubleTextFeld tfTurn = new MeinDoubleTextFeld("30");
	private final MeinDoubleTextFeld tfMove = new MeinDoubleTextFeld("70");
	private final MeinDoubleTextFeld tfMoveToX = new MeinDoubleTextFeld("0");
	private final MeinDoubleTextFeld tfMoveToY = new MeinDoubleTextFeld("0");
	private final MeinNatzahlTextFeld tfRepeat = new MeinNatzahlTextFeld("12");
	private final JButton bRepeat = new JButton("Repeat");
	private final JButton bPenUp = new JButton("PenUp");
	private final JButton bPenDown = new JButton("PenDown");
	private final JButton bHome = new JButton("Home");
	private final JButton bCircle = new JButton("Circle");
	private final MeinNatzahlTextFeld tfKreisRadius = new MeinNatzahlTextFeld("40");
	private final JCheckBox chkKreisFilled = new JCheckBox("gefüllt");
	private final JTextField tfSchreibe = new JTextField();
	private final JButton bSchreibe = new JButton("Text hinter TurtlePosition setzen");
	private final JLabel lblRichtung = new JLabel("Richtung  = 0°");
	private final JLabel lblSichtbar = new JLabel("Turtle ist sichtbar");
	private final JLabel lblStiftUnten= new JLabel("Stift ist unten");
	private final JLabel lblMauspos = new JLabel("Mausposition:");
	private final Font arialFont11 = new Font("Arial", Font.BOLD, 11);
	private final Font arialFont10 = new Font("Arial", Font.BOLD, 10);
	/**
	 * The drawing canvas. The command buttons, the mouse handlers and the drawing thread all act
	 * on this one instance, and its xStart and yStart fields are written directly from this class.
	 */
	private final ZalmeTra tu = new ZalmeTra();

	public ZalmeTraRun()  //Konstruktor
	 { super("Turtle  V"+VERSION+"  Ac 11/2010 bis 04/2016");
		 getContentPane().setBackground(new Color(211,211,211));
		 setDefaultCloseOperation(EXIT_ON_CLOSE);
		 setSize(870, 618);
		 setLocationRelativeTo(null);			 
		 // With a null layout each component is placed only by its setBounds call, so moving or
		 // resizing a control means editing its pixel rectangle by hand.
		 getContentPane().setLayout(null);
		 KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();// Escape-Aktion für gezeichneteBilder
		 manager.addKeyEventDispatcher( new GlobalKeyListener() );
		 
		 panelMenue.setLayout(null);
		 panelMenue.setBounds(0, 0,244, 580);
		 panelMenue.setBackground(new Color(255,255,240));
		 getContentPane().add(panelMenue);
		 
		 tu.setBounds(248, 4, 601, 571);			 
		 tu.setBackground(Color.white);			 
		 getContentPane().add(tu);
		 // Converts the pixel position into turtle coordinates centred on (midX, midY), with y
		 // flipped so that up is positive. For example, with midX 300 and midY 285, a click at
		 // pixel (350, 200) gives (50, 85). The turtle then jumps there with the pen raised.
		 tu.addMouseListener(
		 		new MouseAdapter()
			    { public void mousePressed(MouseEvent me)
			        { tu.xStart=me.getX()-tu.midX;
					tfxStart.setText(String.valueOf(tu.xStart));
					tu.yStart=tu.midY-me.getY();
					tfyStart.setText(String.valueOf(tu.yStart));
					geheZurTurtlePos();
					zeigeTurtleStatus();
			        }
			    });
		 // Uses the same conversion as the click handler but only shows the result, so coordinates
		 // can be read before clicking.
		 tu.addMouseMotionListener
 			(new MouseMotionAdapter()
       {public void mouseMoved(MouseEvent me) {lblMauspos.setText("Mausposition:  (" + String.valueOf(me.getX()-tu.midX)  + " | " + String.valueOf(tu.midY-me.getY())+")" );}});
		 
		 final JButton btnEnde = new JButton("Ende");
		 btnEnde.addActionListener
		 (new ActionListener()
		 {public void actionPerformed(ActionEvent e) {System.exit(0);}});
		 btnEnde.setFont(new Font("Arial", Font.BOLD, 11));
		 btnEnde.setBounds(5, 5, 62, 18);
		 panelMenue.add(btnEnde);
	 	 
		 bLoesche.setFont(new Font("Arial", Font.BOLD, 10));
		 bLoesche.setBounds(125, 5, 110, 18);
		 panelMenue.add(bLoesche);
	 	 // After the canvas is cleared, the start position is reset to (0, 0) in tu and in both
	 	 // fields, so they agree again.
	 	 bLoesche.addActionListener
			 (new ActionListener()
					{public void actionPerformed(ActionEvent e)
						{tu.clearScreen();
					   tu.xStart=0;
					   tu.yStart=0;
					   tfxStart.setValue(0);
					   tfyStart.setValue(0);
						 zeigeTurtleStatus();
					   }
					});	
	 	 
	 	 
	 	cbxPenFarbWahl.setBackground(new Color(255,250,205));
	 	cbxPenFarbWahl.setFont(new Font("Arial", Font.BOLD, 10));
	 	cbxPenFarbWahl.setBounds(115, 18, 90, 17);
	 	 for(int i=0;i<tu.farbKet.length;i++)
	 		 {cbxPenFarbWahl.addItem(tu.farbKet[i]); }
	 	 // The index is set before the listener is attached, so this initial choice does not call
	 	 // setPenCol.
	 	 cbxPenFarbWahl.setSelectedIndex(12);
	      cbxPenFarbWahl.addItemListener
	        (new ItemListener()
	           {public void itemStateChanged(ItemEvent e)
	           {tu.setPenCol(tu.getColor(((String)cbxPenFarbWahl.getSelectedItem()).trim()));
	            zeigeTurtleStatus();
	            }
	           }
	        );
	      panelEinstellungen.add(cbxPenFarbWahl);
	      
	      
		 
	 	 cbxBgFarbWahl.setBackground(new Color(255,250,205));
	 	 cbxBgFarbWahl.setFont(new Font("Arial", Font.BOLD, 10));
		 cbxBgFarbWahl.setBounds(115, 40, 90, 17);
		 // The box is filled before its listener is added, so the automatic selection of the first
		 // added item raises no event and the background is left alone at start-up.
		 for(int i=0;i<tu.farbKet.length;i++)
	 		 {cbxBgFarbWahl.addItem(tu.farbKet[i]); }
		 cbxBgFarbWahl.addItemListener
	       (new ItemListener()
	           {public void itemStateChanged(ItemEvent e)
	           {tu.setBgCol(tu.getColor(((String)cbxBgFarbWahl.getSelectedItem()).trim()));
	            zeigeTurtleStatus();
	            }
	           }
	       );
		 panelEinstellungen.add(cbxBgFarbWahl);
		 		 
	 	 checkTurt.setFont(new Font("Arial", Font.BOLD, 10));
	 	 checkTurt.setBackground(new Color(255,248,220));
	 	 checkTurt.setBounds(20, 70, 140, 16);
	 	 checkTurt.setSelected(true);
	 	 // Hiding the turtle also forces the delay field to 0. A new delay only takes effect at
	 	 // the next Start or Repeat.
	 	 checkTurt.addItemListener
	      (new ItemListener()
							{public void itemStateChanged(ItemEvent e)
								{if( checkTurt.isSelected())	{tu.showTurtle();	}
								 else {tu.hideTurtle();	tfDelay.setValue(0); }
								 zeigeTurtleStatus();
						}
			});			    		    
		 panelEinstellungen.add(checkTurt);
		 
		 
		 tfDelay.setToolTipText("<html>Verzögerung beim Zeichnen</html>");
		 tfDelay.setBounds(160, 70, 28, 17);
		 panelEinstellungen.add(tfDelay);
		 
		 
		 tfxStart.setBounds(93, 95, 35,17);
		 panelEinstellungen.add(tfxStart);
		 
		 
		 tfyStart.setBounds(130, 95, 35, 17);
		 panelEinstellungen.add(tfyStart);
		 	  		  			  			  				
		 lblMauspos.setForeground(new Color(0, 0, 205));
		 lblMauspos.setBackground(new Color(255,228,225));
		 lblMauspos.setOpaque(true);
		 lblMauspos.setFont(new Font("Arial", Font.BOLD, 10));
		 lblMauspos.setBounds(15, 555, 210, 15);
		 panelMenue.add(lblMauspos);
		 
		 
		 panelBeispiele.setLayout(null);
	   panelBeispiele.setBorder(BorderFactory.createTitledBorder("  Beispiele  ")); 
	   panelBeispiele.setBounds(2, 163, 240, 85);
	   panelBeispiele.setBackground(new Color(255,239,213));
	   panelMenue.add(panelBeispiele);
	 	 
		 
		 beispielTWahl.setBackground(new Color(255,250,205));
		 beispielTWahl.setFont(new Font("Arial", Font.BOLD, 10));
		 beispielTWahl.setBounds(20, 18, 132, 17);
		 panelBeispiele.add(beispielTWahl);
		 // The list is filled before the item listener is registered, so filling it does not call
		 // setzeParameter. The initial field values come from the field initialisers.
		 for(int i=0;i<bspKet.length;i++){beispielTWahl.addItem(bspKet[i]);}
		 // ItemListener fires for both the deselected and the newly selected entry, so
		 // setzeParameter runs twice per change. Both calls read the current selection and apply
		 // the same presets.
		 beispielTWahl.addItemListener
		     (new ItemListener()
				            {public void itemStateChanged(ItemEvent e){setzeParameter();}
			             }
		     );
		 		 
	   bStarte.setFont(arialFont11);
	   bStarte.setBounds(160, 18, 62, 18);
	   panelBeispiele.add(bStarte);
	   // Start and Repeat are the only buttons routed to actionPerformed, which tells them apart
	   // by their source. Every other button acts immediately on the event thread.
	   bStarte.addActionListener(this);
		 
	   
	   lblRekTiefe.setFont(new Font("Arial", Font.BOLD, 10));
		 lblRekTiefe.setBounds(25, 39, 45, 15);
		 panelBeispiele.add(lblRekTiefe);	   
			 
		 tfRekTiefe.setBounds(30, 55, 35, 17);
		 panelBeispiele.add(tfRekTiefe);
		 
	 	 	 
		 lblLaenge.setFont(new Font("Arial", Font.BOLD, 10));
		 lblLaenge.setBounds(95, 39, 40, 15);
		 panelBeispiele.add(lblLaenge);
		 		 		 
		 tfLaenge.setBounds(95, 55, 35, 17);
		 panelBeispiele.add(tfLaenge);
		 
				 
		 lblPhi.setFont(new Font("Arial", Font.BOLD, 10));
		 lblPhi.setBounds(160, 39, 40, 15);
		 panelBeispiele.add(lblPhi);
		 			 
		 tfPhi.setBounds(160, 55, 35, 17);
		 panelBeispiele.add(tfPhi);
		 
		   
		 lblGradWinkel.setBounds(195, 52, 10, 20);
		 panelBeispiele.add(lblGradWinkel);
		 
		 panelTurtleBefehle.setLayout(null);
		 panelTurtleBefehle.setBorder(BorderFactory.createTitledBorder("  Turtlebefehle ausführen ")); 
		 panelTurtleBefehle.setBounds(2, 255, 240, 220);		 
		 panelTurtleBefehle.setBackground(new Color(224,255,255));
		 panelMenue.add(panelTurtleBefehle);
		 
	   
		 bMove.setFont(arialFont10);
	   bMove.setBounds(5, 20, 62, 17);
	   panelTurtleBefehle.add(bMove);
	   bMove.addActionListener
		  (new ActionListener()
	        {public void actionPerformed(ActionEvent e)
	        	{tu.move(tfMove.getValue());
						 zeigeTurtleStatus();
					  }
					});
				 
		 
	   tfMove.setBounds(80, 20, 35, 17);
	   panelTurtleBefehle.add(tfMove);
	  		 
	   
	   bTurn.setFont(arialFont10);
		 bTurn.setBounds(5, 40, 62, 17);
		 panelTurtleBefehle.add(bTurn);		 	
		 bTurn.addActionListener
		 (new ActionListener()
				    {public void actionPerformed(ActionEvent e)
				        {tu.turn(tfTurn.getValue());
							   zeigeTurtleStatus();
				        }
					 });

		 tfTurn.setBounds(80, 40, 35, 17);
		 panelTurtleBefehle.add(tfTurn);
		 

		 bTurnTo.setFont(arialFont10);
		 bTurnTo.setBounds(130, 40, 70, 17);
		 bTurnTo.addActionListener
		 (new ActionListener()
				    {public void actionPerformed(ActionEvent e)
				        {tu.turnTo(tfTurn.getValue());
				         zeigeTurtleStatus();
								}
					 });	 	 
		 panelTurtleBefehle.add(bTurnTo);
		 
  		 
		 bRepeat.setFont(arialFont10);
		 bRepeat.setBounds(5, 60, 70, 17);
		 panelTurtleBefehle.add(bRepeat);		 	
		 bRepeat.addActionListener(this);
		 
		 final JLabel lblRepeat = new JLabel("(Move + Turn)");
		 lblRepeat.setFont(arialFont10);
		 lblRepeat.setBounds(118, 60, 70, 15);
		 panelTurtleBefehle.add(lblRepeat);
		 
		 tfRepeat.setBounds(80, 60, 35, 17);
		 panelTurtleBefehle.add(tfRepeat);
		 
		 
		 bTowards.setToolTipText("Drehen zum Punkt hin");
		 bTowards.setFont(arialFont10);
		 bTowards.setBounds(158, 80, 76, 17);
		 // Towards and MoveTo read the same two coordinate fields, so a point typed once can be
		 // turned to or moved to.
		 bTowards.addActionListener
		 (new ActionListener()
				    {public void actionPerformed(ActionEvent e)
				        {tu.towards(tfMoveToX.getValue(), tfMoveToY.getValue());
				         zeigeTurtleStatus();
								}
					 });
  		 panelTurtleBefehle.add(bTowards);
		 
  		 
  		 bMoveTo.setFont(arialFont10);
		 bMoveTo.setBounds(5, 80, 76, 17);	 
		 bMoveTo.addActionListener
		 (new ActionListener()
			    {public void actionPerformed(ActionEvent e)
			        {tu.moveTo(tfMoveToX.getValue(), tfMoveToY.getValue());
				       zeigeTurtleStatus();
							}
				 });	   
		 panelTurtleBefehle.add(bMoveTo);
  		 
  		 
		 tfMoveToX.setBounds(83, 80, 35, 17);
		 panelTurtleBefehle.add(tfMoveToX);
		 
		 
		 tfMoveToY.setBounds(120, 80, 35, 17);
		 panelTurtleBefehle.add(tfMoveToY);
		 

     
     bPenUp.setFont(arialFont10);
		 bPenUp.setBounds(80, 100, 66, 17);
		 bPenUp.addActionListener
		 (new ActionListener(){
			 public void actionPerformed(ActionEvent e){	
				tu.penUp();
				zeigeTurtleStatus();
			}
			 });
		 panelTurtleBefehle.add(bPenUp);		 
  		 
     bPenDown.setFont(arialFont10);
		 bPenDown.setBounds(153, 100, 81, 17);
		 bPenDown.addActionListener
		 (new ActionListener(){
			 public void actionPerformed(ActionEvent e){tu.penDown();zeigeTurtleStatus();	}});
		 panelTurtleBefehle.add(bPenDown);
  		 
		 
  		 bHome.setToolTipText("ohne zu Zeichnen");
  		 bHome.setFont(arialFont10);
  		 bHome.setBounds(5, 100, 62, 17);
		 bHome.addActionListener
		 (new ActionListener()
				    {public void actionPerformed(ActionEvent e)
				        {tu.home(); 
							zeigeTurtleStatus();
							}
					 });
		 panelTurtleBefehle.add(bHome);
		 
		 
		 bCircle.setFont(arialFont10);
		 bCircle.setBounds(5, 150, 66, 17);	 
		 bCircle.addActionListener
		 (new ActionListener()
			    {public void actionPerformed(ActionEvent e)
			        {tu.drawCircle(tfKreisRadius.getValue(), chkKreisFilled.isSelected());
				       zeigeTurtleStatus();
							}
				 });	   
		 panelTurtleBefehle.add(bCircle);
		 
		 
     tfKreisRadius.setBounds(75, 150, 35, 17);
		 panelTurtleBefehle.add(tfKreisRadius);

		 chkKreisFilled.setBackground(new Color(255,250,205));
		 chkKreisFilled.setFont(arialFont10);
		 chkKreisFilled.setSelected(false);
		 chkKreisFilled.setBounds(115, 150, 65, 17);
		 panelTurtleBefehle.add(chkKreisFilled);

		 
//Texteingabe
		 tfSchreibe.setBounds(5, 175, 225, 18);
		 tfSchreibe.setFont(arialFont10);
		 panelTurtleBefehle.add(tfSchreibe);
		 
		 bSchreibe.setFont(arialFont10);
		 bSchreibe.setBounds(20, 195, 194, 17);
		 bSchreibe.setToolTipText("");
		 // Unlike the other commands, this one does not refresh the status panel. Start and Repeat
		 // fill tfSchreibe with a summary of the parameters, so pressing this after a run labels
		 // the figure.
		 bSchreibe.addActionListener
		 (new ActionListener(){public void actionPerformed(ActionEvent e){tu.drawText(tfSchreibe.getText());}});
		 panelTurtleBefehle.add(bSchreibe);

		 
		 
//Grad-Zeichen bei turn
		 lblGradTurn.setBounds(115, 37, 10, 20);
		 panelTurtleBefehle.add(lblGradTurn);
		 	
		 
//Turtlestatus		 
		 JPanel panelTurtleStatus = new JPanel();
		 panelTurtleStatus.setBorder(new TitledBorder(null, "  Turtlestatus  ", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		 panelTurtleStatus.setLayout(null);		 
		 panelTurtleStatus.setBackground(new Color(255, 250, 250));
		 panelTurtleStatus.setBounds(2, 485, 240, 58);
		 panelMenue.add(panelTurtleStatus);
		 
     
		 
     lblStiftUnten.setFont(arialFont10);
		 lblStiftUnten.setBounds(140, 35, 79, 15);
		 panelTurtleStatus.add(lblStiftUnten);
		 
		 
		 lblSichtbar.setFont(arialFont10);
		 lblSichtbar.setBounds(10, 35, 111, 15);
		 panelTurtleStatus.add(lblSichtbar);
		 
		 
		 lblRichtung.setFont(arialFont10);
		 lblRichtung.setBounds(10, 18, 133, 15);
		 panelTurtleStatus.add(lblRichtung);
		 

//Einstellungen
		 panelEinstellungen.setBorder
		  (new TitledBorder(null, "  Einstellungen  ", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		 
		 panelEinstellungen.setLayout(null);
		 panelEinstellungen.setBackground(new Color(245,255,250));
		 panelEinstellungen.setBounds(2, 32, 240, 125);
		 panelMenue.add(panelEinstellungen);
		 
		 
		 final JLabel lblStiftfarbe = new JLabel("Stiftfarbe =");
		 lblStiftfarbe.setFont(arialFont10);
		 lblStiftfarbe.setBounds(57, 19, 57, 15);
		 
		 panelEinstellungen.add(lblStiftfarbe);
		 
		 final JLabel lblHintergrundfarbe = new JLabel("Hintergrundfarbe =");
		 lblHintergrundfarbe.setFont(arialFont10);
		 lblHintergrundfarbe.setBounds(20, 40, 95, 15);
		 panelEinstellungen.add(lblHintergrundfarbe);
		 
		 
		 final JLabel lblMillisec = new JLabel("ms");
		 lblMillisec.setFont(new Font("Arial", Font.PLAIN, 10));
		 lblMillisec.setBounds(190, 70, 20, 15);
		 panelEinstellungen.add(lblMillisec);
		 
		 
		 final JLabel lblTurtlepos = new JLabel("TurtlePosition =");
		 lblTurtlepos.setFont(arialFont10);
		 lblTurtlepos.setBounds(12, 95, 82, 15);
		 panelEinstellungen.add(lblTurtlepos);
		 
		 
		 final JLabel lblMaustaste = new JLabel("(Maustaste)");
		 lblMaustaste.setFont(arialFont10);
		 lblMaustaste.setBounds(170, 95, 65, 15);
		 panelEinstellungen.add(lblMaustaste);
		 
		 
		 setVisible(true);
		 tu.init();
	}
	
	/**
	 * Raises the pen so that the jump to (xStart, yStart) leaves no line, then lowers it. The pen
	 * therefore ends down even if it was up before.
	 */
	public void geheZurTurtlePos() {tu.penUp();tu.moveTo(tu.xStart, tu.yStart);tu.penDown();}
	
	/**
	 * Both strings go through Integer.parseInt, so each must be a plain integer or a
	 * NumberFormatException propagates. The callers in setzeParameter pass literals such as
	 * "-100".
	 */
	public void setzeTurtlePosNeu(String sXpos, String sYpos)
		{tfxStart.setText(sXpos);tu.xStart=Integer.parseInt(sXpos);tfyStart.setText(sYpos);tu.yStart=Integer.parseInt(sYpos);geheZurTurtlePos();}
		
		
	/**
	 * Whole values print without decimals, so 90.0 gives "90". Otherwise the pattern is "0.0" plus
	 * nk-1 more zeros: nk=2 gives "0.00", and 33.456 becomes "33.46". An nk of 0 or 1 still yields
	 * one decimal. DecimalFormat rounds half-even and uses the default locale's decimal separator.
	 */
	public String rundeString(double x, int nk)
		{//Runden auf nk Nachkommastellen. Für ganze Zahlen ohne Nachkommastellen 
		 if((int)x==x) return String.valueOf((int)x);
		 else {String s="0.0"; for(int i=1;i<nk; i++) s+="0";	DecimalFormat df=new DecimalFormat(s); return df.format(x);}
		}
	
	/**
	 * Copies the position reported by tu into its xStart and yStart fields and into the two text
	 * fields, then rewrites the heading, visibility and pen labels. It touches Swing components,
	 * so the drawing thread reaches it only through EventQueue.invokeLater.
	 */
	public void zeigeTurtleStatus()
		{tu.xStart = tu.getxStart();
		 tu.yStart = tu.getyStart();
		 tfxStart.setText(String.valueOf(tu.xStart));
		 tfyStart.setText(String.valueOf(tu.yStart));		 
		 lblRichtung.setText("Richtung:  "+rundeString(tu.angleT,2)+"°");
		 String stift="oben";
		 String sichtb="unsichtbar";		 
		 if (tu.isVisible) sichtb="sichtbar";
		 lblSichtbar.setText("Turtle ist "+sichtb);
		 if (tu.penDown) stift="unten";
		 lblStiftUnten.setText("Stift ist "+stift);
		}

	/**
	 * Each level replaces a segment with four segments of one third the length, turning 60, -120
	 * and 60. These turns sum to zero, so the heading is restored and the endpoints stay laenge
	 * apart. Depth 3 with 250 draws 4^3 = 64 segments of about 9.26.
	 */
	void koch(int nrek, double laenge)
		{if (checkInterrupted()) return;
		 if (nrek > 0)
			 {koch(nrek - 1, laenge / 3);
			  tu.turn(60);
			  koch(nrek - 1, laenge / 3);
			  tu.turn(-120);
			  koch(nrek - 1, laenge / 3);
			  tu.turn(60);
			  koch(nrek - 1, laenge / 3);
			 }
		  else {tu.move(laenge);}
		}

	/**
	 * The segment length len is never scaled. Each level adds three moves of len between four
	 * sub-curves, so depth n draws 4^n - 1 segments; depth 5 gives 1023 segments of 10. vz flips
	 * for the outer two sub-curves to mirror them, the turns cancel, and depth 0 draws nothing.
	 */
	void hilbert(int stufe, int vz, int len)
		{//vz ist die Vorzeichenvariable im Wechsel 1|-1
		 if (checkInterrupted()) return;
		 if (stufe > 0)
		   {tu.turn(-vz * 90);
		    hilbert(stufe - 1, -vz, len);
		    tu.move(len);
		    tu.turn(vz * 90);
		    hilbert(stufe - 1, vz, len);
		    tu.move(len);
		    hilbert(stufe - 1, vz, len);
		    tu.turn(vz * 90);
		    tu.move(len);
		    hilbert(stufe - 1, -vz, len);
		    tu.turn(-vz * 90);
		   }
		}
	/**
	 * Dividing by √2 at each level makes the two child segments, at ±45°, the legs of a right
	 * isosceles triangle whose hypotenuse is the parent segment.
	 */
	double WURZEL2=Math.sqrt(2);

	/**
	 * The recursive calls always pass -1 and then 1 whatever vz is; vz only sets the direction of
	 * this level's turns (45, -90, 45, net zero). Leaf lengths are cut to int, so 300 at depth 10
	 * (√2^10 = 32) gives 1024 segments of 9 instead of 9.375.
	 */
	void drachen(int nrek, int vz, double laenge)
		{if (checkInterrupted()) return;
		 if (nrek>0) 
			{tu.turn(vz*45);
			 drachen(nrek - 1, -1, laenge/ WURZEL2);
			 tu.turn(-vz*90);
			 drachen(nrek - 1, 1, laenge/ WURZEL2);
			 tu.turn(vz*45);
			}
		  else tu.move((int) laenge);
		}

	/**
	 * The length is not scaled, so depth n draws 2^n segments of laenge each; the preset depth 8
	 * with 15 draws 256 segments. Each level's net turn is 90 - 90 = 0.
	 */
	void c(int nrek, double laenge)
		{//C-Kurve
		 if (checkInterrupted()) return;
		 if (nrek> 0)
		  	{c(nrek- 1, laenge);
		  	 tu.turn(90);
		  	 c(nrek- 1, laenge);
		  	 tu.turn(-90);
		  	}
		  else {tu.move(laenge);}
		}

	/**
	 * Draws the trunk and then two sub-trees 1/1.4 as long, and walks back down the trunk with
	 * move(-laenge). For an even winkel the turns cancel, so the turtle ends at its start point
	 * and heading. winkel/2 is integer division (60 gives 30), and depth 0 draws nothing.
	 */
	public void binBaum(int nrek, int winkel, double laenge)//Winkel rechts und links ist gleich groß
		{if (checkInterrupted()) return;
		 if (nrek > 0)
		    {tu.move(laenge);
		     tu.turn(winkel/2);
		     binBaum(nrek-1, winkel, laenge/1.4);
		     tu.turn(-winkel);
		     binBaum(nrek-1, winkel, laenge/1.4);
		     tu.turn(winkel/2);
		     tu.move(-laenge); 
		    }
		}
	/**
	 * ALPHA ≈ 36.87° and BETA ≈ 53.13° are the acute angles of a 3-4-5 right triangle and add up
	 * to 90°. The children scaled by 0.8 and 0.6 sit on its legs, since 0.8² + 0.6² = 1 matches
	 * the hypotenuse laenge.
	 */
	double ALPHA=Math.atan(0.75)*180/Math.PI, BETA=Math.atan(4.0/3)*180/Math.PI;

	/**
	 * For nrek > 0 it traces the square standing on its base and returns to the corner above the
	 * start point. It grows the 0.8 child along one leg to the triangle's apex and the 0.6 child
	 * along the other leg to the square's second top corner, then walks down that side. Like the
	 * leaf case, it ends at the far end of its base with the starting heading, which lets a parent
	 * chain its two children.
	 */
	void pythBaum(int nrek, double laenge)
		{// zeichnet einen Pythagoras-Baum
		 if(checkInterrupted())return;
		 if(nrek==0){tu.move(laenge);}
		 	else
		 	 {tu.move(laenge);
		 	  tu.turn(90);
		 	  tu.move(laenge); //erste Gerade
		 	  tu.turn(90);
		 	  tu.move(laenge);
		 	  tu.turn(90);
		 	  tu.move(laenge); // zweite Gerade
		 	  tu.turn(180);
		 	  tu.move(laenge); //dritte Gerade
		 	  tu.turn(-BETA);
		 	  if(nrek>0) pythBaum(nrek-1, 0.8*laenge);
		 	  else tu.move(0.8*laenge);
		 	  tu.turn(-90);
		 	  if(nrek>0) pythBaum(nrek-1, 0.6*laenge);
		 	  else tu.move(0.6*laenge);
		 	  tu.turn(-ALPHA);
		 	  tu.move(laenge);//letzter Umweg
		 	  tu.turn(90);
		 	 }
		}

	/**
	 * Halves the length at each level and alternates vz, so neighbouring pieces bend opposite
	 * ways; the turns 60, -60, -60 and 60 cancel. It also stops once laenge ≤ 1. The preset depth
	 * 7 with 500 (500/128 ≈ 3.9) reaches full depth with 3^7 = 2187 segments.
	 */
	void pfeilSpitze(int nrek, int vz, double laenge)
		{if (checkInterrupted()) return;
		 if ((nrek> 0) && (laenge> 1))
		  	{tu.turn(60 * vz);
		  	 pfeilSpitze(nrek- 1, -vz, laenge / 2);
		  	 tu.turn(-60 * vz);
		  	 pfeilSpitze(nrek- 1, vz, laenge / 2);
		  	 tu.turn(-60 * vz);
		  	 pfeilSpitze(nrek- 1, -vz, laenge / 2);
		  	 tu.turn(60 * vz);
		  	}
		  else {tu.move(laenge);}
		}

	/**
	 * Each stem spawns three fronds scaled 0.5, 0.707 and 0.4, with turns that sum to zero, then
	 * backs down its own stem, so every call ends at its start point and heading. All factors are
	 * below 1, so lengths fall to 2 or less and the recursion ends. Starting from 100, the 0.707
	 * chain needs 12 levels (100·0.707^12 ≈ 1.56).
	 */
	void farn(double len)
		{//Farnwedel
		 if (checkInterrupted()) return;
		 if (len<= 2)
		  	{tu.move(len);
		  	 tu.move(-len);
		  	}
		  else
		  	{tu.move(len);
		  	 tu.turn(25);
		  	 farn(len * 0.5);
		  	 tu.turn(-35);
		  	 farn(len * 0.707);
		  	 tu.turn(-25);
		  	 farn(len * 0.4);
		  	 tu.turn(35);
		  	 tu.move(-len);
		  	}
		}

	/**
	 * Approximates an arc with winkel steps of length strecke, each followed by a 1° turn, so the
	 * heading changes by winkel degrees in total. The preset 270 with 2 draws 270 segments, and a
	 * winkel of 0 or less draws nothing.
	 */
	void linksBogen(int strecke, int winkel)
		{int k;
		 for(k = 1; k<=winkel; k++)
		  {if (checkInterrupted()) return;
		   tu.move(strecke);
		   tu.turn(1);
		  }
		}

	/**
	 * Each pass draws a 60-step arc and a full 360-step circle, with a net turn of 60°. Six passes
	 * turn 360°, and the six arcs together make one more full circle, so seven circles result.
	 * Interruption is detected inside linksBogen.
	 */
	void siebenkreis(int strecke)
		{int k;
		 for(k = 1; k <= 6; k++)
			 {linksBogen(strecke, 60);
			  tu.turn(-60);
			  linksBogen(strecke, 360);
			  tu.turn(60);
			 }
		}

	/**
	 * Four sides with 90° turns, ending at its start point and heading, which quadratRosette
	 * relies on to rotate in place.
	 */
	void quadrat(int strecke)
		{int k;
		 for(k = 0; k < 4; k++)
		    {if (checkInterrupted()) return;
		     tu.move(strecke);
		     tu.turn(90);
		    }
		}

	/**
	 * 360/winkel is integer division: 15 gives 24 squares, and a winkel above 360 gives 0 and
	 * draws nothing. The zero test comes first because dividing by zero would throw
	 * ArithmeticException.
	 */
	void quadratRosette(int strecke, int winkel)
		{//Anzahl Quadrate: 360/winkel
		 int k;
		 if(winkel==0)return;
		 for(k = 1; k <= 360/winkel; k++)
		 	 {if (checkInterrupted()) return;
		 	  quadrat(strecke);
		 	  tu.turn(winkel);
		 	 }
		}

	/**
	 * Moves and turns until the summed turn is a multiple of 360°. With 140 that happens after 18
	 * sides (18·140 = 2520 = 7·360). The do-while always draws at least one side, so an angle of 0
	 * draws one side and stops.
	 */
	void sternVieleck(int strecke, int ablenkWinkel)
		{//strecke: Seitenlänge
		 //ablenkWinkel: nach jedem Schritt durchzuführender Drehwinkel
		 int gesamtWinkel=0;
		 do {tu.move(strecke);tu.turn(ablenkWinkel);gesamtWinkel=gesamtWinkel+ablenkWinkel;}
		 while((gesamtWinkel%360!=0)&&(!checkInterrupted()) );
		}

	void vSchritt(int strecke, int winkel)
		{//ein Schritt vorwärts, danach Drehung um winkel
		 tu.move(strecke);
		 tu.turn(winkel);
		}

	/**
	 * Each level takes one step and then recurses with the turn angle raised by ablenkWinkel, so
	 * with the presets the turns are 4, 14, 24 and so on. An nrek of 1000 means 1000 steps and as
	 * many nested calls.
	 */
	void knaeuel(int nrek, int strecke, int winkel, int ablenkWinkel)
		{if (checkInterrupted()) return;
		 if (nrek>=1)
		   {vSchritt(strecke, winkel);
		    knaeuel(nrek -1, strecke, winkel+ablenkWinkel, ablenkWinkel);
		   }
		}

	/**
	 * Segment lengths start at 1 and grow by zuwachs while they stay below maxStrecke. With 400
	 * and 1.5 that gives 266 segments, the last one 398.5 long.
	 */
	void polygonSpirale(double maxStrecke, int winkel, double zuwachs)//Prinzip: Strecke wächst
		{double strecke=1;
		 while((strecke<maxStrecke)&&(!checkInterrupted()))
		 	 {tu.move(strecke);
		 	  tu.turn(winkel);
		 	  strecke=strecke+zuwachs;
		 	 }
		}

	/**
	 * Draws six sub-curves of a quarter length, with directions 0, 60, -60, -60, 60 and 0 relative
	 * to the segment. Their projections add up to 1 + ½ + ½ + ½ + ½ + 1 = 4 quarters, so each
	 * level keeps the span laenge. Depth 3 with 300 draws 6^3 = 216 segments of about 4.69.
	 */
	void zackenkurve(int stufe, double laenge)
		{double teillaenge=laenge/4;
		 if (checkInterrupted()) return;
		 if (stufe > 0)
		   {zackenkurve(stufe - 1, teillaenge);
			  tu.turn(60);
			  zackenkurve(stufe - 1, teillaenge);
			  tu.turn(-120);
			  zackenkurve(stufe - 1, teillaenge);
			  zackenkurve(stufe - 1, teillaenge);
			  tu.turn(120);
			  zackenkurve(stufe - 1, teillaenge);
			  tu.turn(-60);
			  zackenkurve(stufe - 1, teillaenge);
		   }
		  else {tu.move(laenge);}
		}

	/**
	 * Runs on the drawing thread and reads the parameter fields at that moment; the cases follow
	 * the order of bspKet. Binärbaum first turns the turtle by 90°, and that turn remains after
	 * the tree is drawn. Knäuel uses a fixed increment of 10, and Polygonspirale a fixed growth of
	 * 1.5.
	 */
	void zeichneFraktal()
		{switch(beispielTWahl.getSelectedIndex())
			 {case  0: koch(tfRekTiefe.getValue(),tfLaenge.getValue());break;
			  case  1: hilbert(tfRekTiefe.getValue(),1,tfLaenge.getValue());break;
			  case  2: drachen(tfRekTiefe.getValue(), 1,tfLaenge.getValue());break;
			  case  3: c(tfRekTiefe.getValue(), tfLaenge.getValue());break;
			  case  4: tu.turn(90); binBaum(tfRekTiefe.getValue(), tfPhi.getValue(), tfLaenge.getValue());break;
			  case  5: pythBaum(tfRekTiefe.getValue(), tfLaenge.getValue());break;
			  case  6: pfeilSpitze(tfRekTiefe.getValue(),1, tfLaenge.getValue());break;
			  case  7: farn(tfLaenge.getValue());break;
			  case  8: linksBogen(tfLaenge.getValue(), tfPhi.getValue());break;
			  case  9: siebenkreis(tfLaenge.getValue());break;
			  case 10: quadratRosette(tfLaenge.getValue(), tfPhi.getValue());break;
			  case 11: knaeuel(tfRekTiefe.getValue(), tfLaenge.getValue(), tfPhi.getValue(),10);break;
			  case 12: sternVieleck(tfLaenge.getValue(), tfPhi.getValue());break;
			  case 13: polygonSpirale(tfLaenge.getValue(), tfPhi.getValue(), 1.5);break;
			  case 14: zackenkurve(tfRekTiefe.getValue(), tfLaenge.getValue());break;
			 }
		}
	
	/**
	 * Sets depth, length and angle for the chosen example and moves the turtle to its start point
	 * with the pen up. Fields the example does not use are emptied, so actionPerformed leaves them
	 * out of the summary text. Farn also turns the turtle to 90° after the move.
	 */
	public void setzeParameter()
		{//Voreinstellungen je nachdem welches Beispiel gezeichnet werden soll
		 switch(((String)beispielTWahl.getSelectedItem()).trim())
		  {case "Koch-Kurve":		  
		  	tfRekTiefe.setValue(3);
		  	tfLaenge.setText("250");
		  	tfPhi.setText("");
		  	setzeTurtlePosNeu("-100","-50");
		  	break;

		  case "Hilbert-Kurve":
		  	tfRekTiefe.setText("5");
		   	tfLaenge.setText("10");
		  	tfPhi.setText("");
		  	setzeTurtlePosNeu("-200","200");
		  	break;
		  
		  case "Drachen-Kurve":
		  	tfRekTiefe.setText("10");
		 		tfLaenge.setText("300");
		 		tfPhi.setText("");
		 		setzeTurtlePosNeu("-200","0");
		  	break;

		  case "C-Kurve":
		  	tfRekTiefe.setText("8");
		  	tfLaenge.setText("15");
		  	tfPhi.setText("");
		  	setzeTurtlePosNeu("-100","100");	  	
		  	break;

		  case "Binärbaum":
		  	tfRekTiefe.setText("8");
		  	tfLaenge.setText("80");
		  	tfPhi.setText("60");
		  	setzeTurtlePosNeu("-100","0");
		  	break;

		  case "Pythagorasbaum":
		  	tfRekTiefe.setText("8");
		  	tfLaenge.setText("100");
		  	tfPhi.setText("");	  	
		  	setzeTurtlePosNeu("0","-200");
		  	break;

		  case "Pfeilspitzenkurve":
		    tfRekTiefe.setText("7");
		  	tfLaenge.setText("500");
		 		tfPhi.setText("");
		 		setzeTurtlePosNeu("-250","-180");
		  	break;

		  case "Farn":		  
		  	tfRekTiefe.setText("");
		  	tfLaenge.setText("100");
		  	tfPhi.setText("");
		  	setzeTurtlePosNeu("0","-50");
		  	tu.turnTo(90);
		  	break;

		  case "Linksbogen":
		  	tfRekTiefe.setText("");
		  	tfLaenge.setText("2");
		  	tfPhi.setText("270");
		  	setzeTurtlePosNeu("0","0");
		  	break;

		  case "Siebenkreis":
		  	tfRekTiefe.setText("");
		  	tfLaenge.setText("2");
		  	tfPhi.setText("");
		  	setzeTurtlePosNeu("-50","-100");
		  	break;

		  case "Quadratrosette":
		  	tfRekTiefe.setText("");
		 		tfLaenge.setText("200");
		 		tfPhi.setText("15");
		  	setzeTurtlePosNeu("0","0");//nicht zentrieren
		  	break;

		  case "Knäuel":
		  	tfRekTiefe.setText("1000");
		 		tfLaenge.setText("20");
		 		tfPhi.setText("4");
		  	setzeTurtlePosNeu("-150","150");
		  	break;

		 	 case "Sternvieleck":
		   	tfRekTiefe.setText("");
		 		tfLaenge.setText("400");
					tfPhi.setText("140");
					setzeTurtlePosNeu("-200","-50");
					break;

		 	 case "Polygonspirale":
		   	tfRekTiefe.setText("");
		 		tfLaenge.setText("400");
					tfPhi.setText("140");
					setzeTurtlePosNeu("0","0");//nicht zentriert
					break;

		 	 case "Zackenkurve":
		   	tfRekTiefe.setText("3");
		 		tfLaenge.setText("300");
					tfPhi.setText("");
					setzeTurtlePosNeu("-150","0");
					break;

		 	 }				
		}

	/**
	 * Only Start and Repeat are disabled during a run. The single-command buttons stay usable and
	 * act on the same tu while the thread draws.
	 */
	private void enableControls(boolean enabled) 
		{bStarte.setEnabled(enabled);
		 bRepeat.setEnabled(enabled);
		}
	/**
	 * The new thread is stored in animationThread before start(), so its first checkInterrupted
	 * already finds itself current. Starting it first could let it see a stale value and stop at
	 * once.
	 */
	public void actionPerformed(ActionEvent e)
		{JButton quelle = (JButton)e.getSource();
	 	 // The delay is copied once per press, so editing the field during a run has no effect
	 	 // until the next Start or Repeat.
	 	 tu.delay=tfDelay.getValue();
	 	 animationThread = new Thread(new AnimationThread(quelle), "paint");
	 	 animationThread.start();
	 	 enableControls(false);	 	 
			 
		 // Builds a summary such as "Koch-Kurve:  n=3  L=250" from the non-empty fields and places
		 // it in the text field, ready for the text button. It is built for Repeat as well, from
		 // the example parameters.
		 String s=((String)beispielTWahl.getSelectedItem()).trim()+":";
		 if(!tfRekTiefe.getText().equals("")){s=s+"  n="+tfRekTiefe.getValue();}		
		 if(!tfLaenge.getText().equals("")){s=s+"  L="+tfLaenge.getValue();}
		 if(!tfPhi.getText().equals("")){s=s+"  φ="+tfPhi.getValue()+"°";}
		 tfSchreibe.setText(s);		 
		}
	   private final class AnimationThread implements Runnable 
	   { private final JButton quelle;
	     public AnimationThread(JButton quelle) {this.quelle = quelle;}
	     /**
	      * Start runs zeichneFraktal. Repeat runs tfRepeat pairs of move and turn, checking for
	      * Escape before each pair; with the presets 12, 70 and 30°, the turns add up to 360° and
	      * close a 12-sided polygon. Any other source draws nothing but still re-enables the
	      * controls.
	      */
	     public void run() 
	       {if(quelle==bStarte) //Start-Knopf gedrückt
	       	    {zeichneFraktal();
	       	     // The status refresh is queued only after the figure is finished or abandoned, so
	       	     // the labels show the final position and heading.
	       	     EventQueue.invokeLater(() -> zeigeTurtleStatus());
	       	    }
	       	else
	       	//Repeat-Knopf gedrückt	
	       		if(quelle==bRepeat)
	       			 {for(int i=0; i<tfRepeat.getValue()  && !checkInterrupted(); i++)
														{tu.move(tfMove.getValue());tu.turn(tfTurn.getValue());}
	       			  EventQueue.invokeLater(() -> zeigeTurtleStatus());
	       			 }	
	        // Also reached after Escape, since the drawing methods return instead of throwing. Queued
	        // on the event thread, so it always follows the enableControls(false) in actionPerformed.
	        EventQueue.invokeLater(() -> enableControls(true));// Controls wieder aktivieren
	       }
		}
	   /**
	    * An identity test against the volatile field. It returns true once Escape has cleared the
	    * field, and also whenever it is called from any thread other than the current drawing
	    * thread, such as the event thread.
	    */
	   private boolean checkInterrupted() 
	   {Thread thisThread = Thread.currentThread();// Aktuellen Thread ermitteln
	    if (animationThread != thisThread)
	    	{return true;}
	        return false;
	   }
	   
	   /**
	    * Registered with the KeyboardFocusManager, so it sees Escape before whichever component
	    * has focus. Clearing the field only asks the thread to stop at its next check. The drawing
	    * ends, and the controls are re-enabled, when the thread itself finishes.
	    */
	   private class GlobalKeyListener implements KeyEventDispatcher 
	    {public boolean dispatchKeyEvent(KeyEvent e) 
	     	{if (e.getID() == KeyEvent.KEY_PRESSED) 
	       		{if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
	     				 {if (animationThread != null) 
	     				 	   {if (animationThread.isAlive())
	     				 	     	{animationThread = null; 
	     				       }
	     				    }
	     				 // Escape presses are consumed by returning true whether or not a drawing
	     				 // was running. Every other key returns false, so normal dispatch
	     				 // continues.
	     				 return true;  
	     				}
	       		}
		      return false;
		  }
	    }

}
