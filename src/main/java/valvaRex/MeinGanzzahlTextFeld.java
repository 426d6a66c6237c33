package valvaRex;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * <b> Beliebig (im Rahmen des int-Bereich) lange positive und negative   
 * Dezimalzahlen werden im TextFeld akzeptiert </b>
 * 
 */

public class MeinGanzzahlTextFeld extends MeinNatzahlTextFeld {

 
//Instanzvariablen abgleitet**************************************
	
	private String zeichenmengeGanzzahlen="-0123456789";

//Konstruktoren*****************************************************************


public  MeinGanzzahlTextFeld() {
	// Lower bound set to Integer.MIN_VALUE so negative input passes the range check on focus loss.
	super.setnMin(Integer.MIN_VALUE);
	super.setZeichenmenge(zeichenmengeGanzzahlen);
	addKeyListener(new MeinKeyAdapter());
}

public MeinGanzzahlTextFeld(String s) {
	this();	
	super.setText(s);
}


public MeinGanzzahlTextFeld(String s, String sVon, String sBis) {
	this(s);
	super.setnMin(Integer.valueOf(sVon));
	super.setnMax(Integer.valueOf(sBis));
	
}

// KeyListener--------------------------------------------------------------------------------------------------
class MeinKeyAdapter extends KeyAdapter{

	 public void keyReleased(KeyEvent e) {

			String ket0="";
			int pos;
			
			ket0=getText();
			
			
			// "-05" becomes "-5"; a lone "-0" stays as it is.
			if(ket0.startsWith("-0")&&ket0.length()>2){
				ket0="-"+ket0.substring(2);
				setText(ket0);
				
			}
						
			pos=ket0.lastIndexOf("-");
			
			// A minus at index 1 reduces the text to "-"; any later minus is removed, so "12-3"
			// becomes "123".
			if(pos>0){							// ein Minus nur an erster Stelle zulassen
			
				if(pos==1)
					ket0="-";
				else
					ket0=ket0.substring(0, pos)+ket0.substring(pos+1);
			
				// Bypasses setText parsing, which would replace a lone "-" with the minimum.
				setSuperText(ket0);
			
			}
			
		}
	}
	



}// Ende Klasse
