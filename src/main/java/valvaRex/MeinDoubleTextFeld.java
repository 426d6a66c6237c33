/*
 * A text field for decimal numbers that may be negative. When it loses focus, its text is checked
 * with ZahlenParser.parseDoubleAc. Text that does not parse opens an error dialog showing the
 * parser's message, resets the text to "0" and asks for focus back. getValue parses the text the
 * same way and returns 0 when it does not parse.
 */
package valvaRex;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * <b> Dezimalzahlen (double, auch negativ) werden im TextFeld akzeptiert </b>
 * 
 */

public class MeinDoubleTextFeld extends JTextField {

//Konstruktoren*****************************************************************


public MeinDoubleTextFeld(String s) {
	super(s);
	addFocusListener(new MeinFocusAdapter());
}

// öffentliche Methoden---------------------------------------------------------------------------------------

	public double getValue(){
		
		try{
			return ZahlenParser.parseDoubleAc(getText());
		} catch(NumberFormatException ex) {
			return 0;												// wie das Feld nach dem Fehlerdialog
		}
	}

//FocusListenerklasse-----------------------------------------------------------------------	
class MeinFocusAdapter extends FocusAdapter{
	
	public void focusLost(FocusEvent evt){

		try{
			
			ZahlenParser.parseDoubleAc(getText());
		
		} catch(NumberFormatException ex) {
			
			JOptionPane.showMessageDialog (null, ex.getMessage(), "Eingabefehler:",JOptionPane.ERROR_MESSAGE);
			
			setText("0");
							
	    	// Focus is requested back, so the user stays in the field that now reads "0".
	    	requestFocus();
	    	
			}
	}
}

}// Ende Klasse
