package valvaRex;

/**
 * <b> Beliebig (im Rahmen des int-Bereich) lange positive   
 * Hexadezimalzahlen werden im TextFeld akzeptiert </b>
 * 
 */

public class MeinHexzahlTextFeld extends MeinNatzahlTextFeld {

 
//Instanzvariablen abgleitet**************************************
	
	private final String zeichenmengeHexzahl="0123456789abcdefABCDEF";

//Konstruktoren*****************************************************************


public  MeinHexzahlTextFeld() {
	
	super.setZeichenmenge(zeichenmengeHexzahl);
	// Set before any setText, including the one in the String constructor, so text is parsed in
	// base 16.
	super.setRadix(16);
}

public MeinHexzahlTextFeld(String s) {
	this();	
	super.setText(s.toUpperCase());
}


public MeinHexzahlTextFeld(String s, String sVon, String sBis) {
	this(s);
	// Bounds are parsed as decimal, so "FF" throws NumberFormatException here.
	super.setnMin(Integer.valueOf(sVon));
	super.setnMax(Integer.valueOf(sBis));
	
}



}// Ende Klasse
