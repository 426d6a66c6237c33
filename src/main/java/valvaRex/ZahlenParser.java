/*
 * Static parsers that turn strings into long, int or double, reporting overflow or a bad character
 * as NumberFormatException with a German message instead of wrapping. The two decimal parsers
 * build the value as a negative number so the most negative value fits, then flip the sign for
 * positive input. The radix parser builds positively, checks before each multiply and add, and
 * overwrites the shared static zeichenmengeBasis on each call.
 */
package valvaRex;

/* ************************************************************************************ */
/*  !Analysiert korrekte Eingaben von (dezimalen) Langzahlen                 		   */
/*   Basis>36 => keine Zahldarstellung möglich!														                          */
/*   konvertiert in Langzahl und liefert die wieder zurück                            */
/* ************************************************************************************ */
public class ZahlenParser {

   
   /* Lookup table für die ganzzahligen Grenzwerte    */
   static long oGrenze=Long.MAX_VALUE;     				//  9223372036854775807

   static long uGrenze=Long.MIN_VALUE;  				//  -9223372036854775808

   /* berechne die Längen der Grenzwerte  */
   static int lenoGrenze=Long.toString(oGrenze).length();
   /**
    * Length of "-9223372036854775808" with its sign, 20; with the upper bound's 19 it rejects
    * overlong input before any digit is read.
    */
   static int lenuGrenze=Long.toString(uGrenze).length();

   public static long parseLongAc(String s)throws NumberFormatException{

     int i,len = s.length();
         long z=0,zahl=0; 
         int ziffer;
         boolean negativ=false;
         long grenze;
         
        
         if(s.equals(null)||len==0)                throw new NumberFormatException("keine Ziffern vorhanden");
         
         if (s.charAt(0)=='-')                      {
             if (len==1)                 throw new NumberFormatException("nur -, aber keine Ziffern vorhanden");
             
             if(len>lenuGrenze)           throw new NumberFormatException("-2^63 unterschritten");
             
              negativ=true;
              grenze=uGrenze;                        // Untergrenze
              i=1;
            }
            
            else                                   {
                if(len>lenoGrenze)        throw new NumberFormatException("2^63-1 überschritten");
                
                 // Positive input is summed negatively down to -Long.MAX_VALUE and negated at the
                 // end, so both signs share one overflow test.
                 grenze=-oGrenze;                    // Obergrenze (als Untergrenze genutzt)
                 i=0;
          }

         for (; i<len; i++)                         {
               // Digit value from the char code; the isDigit test below rejects anything else
               // before the value is used.
               ziffer=s.charAt(i)-48;
               
                 if (!Character.isDigit(s.charAt(i)))
                                     throw new NumberFormatException("keine Ziffer");
                 z=zahl*10;
                 // Catches a multiply that wraps to a positive number; the next test checks
                 // z-ziffer<grenze as z<grenze+ziffer, which cannot itself overflow.
                 if (z >0)                   throw new NumberFormatException("2^63-1  überschritten");

                 if (z<grenze+ziffer)       throw new NumberFormatException("Longzahlbereich überschritten");

                 zahl=z;
                 zahl=zahl-ziffer;
         }

             if(negativ)
                 return zahl;
             else
                 return -zahl; 
              
}// Ende parseLongAc(String s)

    //Lookup table für die ganzzahligen Grenzwerte
    static int oIGrenze=Integer.MAX_VALUE;         //  2147483647
    static int uIGrenze=Integer.MIN_VALUE;         //  -2147483648

    //berechne die Längen der Grenzwerte
    static int lenoIGrenze=Integer.toString(oIGrenze).length();
    static int lenuIGrenze=Integer.toString(uIGrenze).length();




    public static int parseIntegerAc(String s){

     int i,len = s.length();
         int z,zahl=0;
         int ziffer;
         boolean negativ=false;
         int grenze;

         if(s.equals(null)||len==0)                   throw new NumberFormatException("keine Ziffern vorhanden");
         
         if (s.charAt(0)=='-')                         {
             if (len==1)                 throw new NumberFormatException("nur -, aber keine Ziffern vorhanden");

                  if(len>lenuIGrenze)      throw new NumberFormatException("-2147483648 unterschritten");
                 
                  negativ=true;
                  grenze=uIGrenze;                    // Untergrenze
                  i=1;
           }
            
           else                                       {
                 if(len>lenoIGrenze)        throw new NumberFormatException("2147483647 überschritten");
                 
                 grenze=-oIGrenze;                    // Obergrenze (als Untergrenze genutzt)
                 i=0;
           }

        for (; i<len; i++)                            {
              ziffer=s.charAt(i)-48;
              
              if (!Character.isDigit(s.charAt(i))) 
            	  									throw new NumberFormatException("keine Ziffer");
                z=zahl*10;
                
                // Tested before z is used because int multiplication can wrap; grenze/10 truncates
                // toward zero. E.g. "2147483648": after nine digits zahl=-214748364, equal to
                // grenze/10, so it passes; z=-2147483640 < -2147483647+8 throws. "-2147483648"
                // with grenze=-2147483648 ends exactly at Integer.MIN_VALUE.
                if (zahl<grenze/10)          throw new NumberFormatException("2147483647  überschritten");
                
                if (z<grenze+ziffer)         throw new NumberFormatException("Integerzahlbereich überschritten");
                
                zahl=z;
                zahl=zahl-ziffer;
        }
        
        if(negativ)
            return zahl;
        else
            return -zahl;
}
    
    static String zeichenmengeBasis = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    
    public static void setZeichenmengeBasis(int basis){
    	
    	// Keeps the first basis symbols, uppercase only, which is why focusLost upper-cases hex
    	// text; a basis above 36 makes substring throw StringIndexOutOfBoundsException.
    	zeichenmengeBasis="0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(0,basis);
    	
    }
    
    public static int maxStellen(int basis){
    	
    	// Digits a base needs for 63 bits: basis 16 gives ceil(15.75)=16, basis 10 gives
    	// ceil(18.96)=19, basis 2 gives 63.
    	return (int)Math.ceil((Math.log(2)/Math.log(basis))*63);
    	
    }

   /**
    * Accepts unsigned digits of the given base only; e.g. "1F" in base 16 gives 1, then 16+15=31.
    */
   public static long parseLongAc(String s, int basis)throws NumberFormatException{

     int i,len = s.length();
         long zahl=0; 
         int ziffer;
        
         long grenze=Long.MAX_VALUE;
         
         if(s.equals(null)||len==0)                   throw new NumberFormatException("keine Zahl eingegeben");
         

         int lenGrenze=maxStellen(basis);
         if(len>lenGrenze)     		   throw new NumberFormatException("Zahl zu groß");
            
            
            i=0;
        
            setZeichenmengeBasis(basis);
         
         for (; i<len; i++)                          {

         char ch=s.charAt(i);	 
         
         if(zeichenmengeBasis.indexOf(ch, 0)<0)   	throw new NumberFormatException("falsche Ziffern");
         
       // Letters from 'A' (65) map to 10 upward, digits to 0..9.
       if(ch>64)	ziffer=ch-55;
     else ziffer=ch-48;
          
            // Checked before the product, which could wrap more than once (basis 36, 13 digits).
            if (zahl>grenze/basis)       		throw new NumberFormatException("2^63-1  überschritten");

           zahl=basis*zahl;

            // Keeps zahl+ziffer at or below Long.MAX_VALUE.
            if (zahl>grenze-ziffer)       		throw new NumberFormatException("2^63-1  überschritten");

            zahl=zahl+ziffer;
            
         }

           return zahl;
   
}// Ende parseLongAc(String s, int basis)

   public static double parseDoubleAc(String s){
	   
	   int len = s.length();
       
       double zahl=0; 
      
      
       if(s.equals(null)||len==0)                   throw new NumberFormatException("keine Ziffern vorhanden");
  
       // Double.parseDouble throws NumberFormatException on malformed text; too-large values such
       // as "1e400" come back as infinity and are rejected below, while "NaN" is returned
       // unchanged.
       zahl=Double.parseDouble(s);

       if(zahl==Double.POSITIVE_INFINITY)	throw new NumberFormatException("plus Unendlich");       
        
		if(zahl==Double.NEGATIVE_INFINITY)	throw new NumberFormatException("minus Unendlich");       
      
       return zahl;

}// parseDoubleAc(String s)

   
}//Ende Klasse ZahlenParser
