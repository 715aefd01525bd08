package utils;

import java.util.Calendar;

public class TDateFormat{
	
	/**
	 * Needs exactly two colons and three fields. "12:30:" splits into two fields and returns null.
	 * An empty or non-numeric field throws NumberFormatException. The date stays today's.
	 */
	public static Calendar horaMinSegToCalendar(String texto){
		Calendar c = Calendar.getInstance();
		String[] tempo = texto.split(":");
		//conta os ":", se != 2, retorna null
		int doisPontos = 0;
		for(int i=0; i < texto.length();i++){
			if(texto.charAt(i)==':'){
				doisPontos++;
			}
		}
		if(doisPontos != 2){
			return null;
		}
		
		//conta os tempos, se < 3, null
		if(tempo.length<3){
			return null;
		}
		//formata pra número
		int hora = Integer.parseInt(tempo[0]);
		int min = Integer.parseInt(tempo[1]);
		int seg = Integer.parseInt(tempo[2]);
		
		if(hora>23||min>59||seg>59){
			return null;
		}
		
		//seta no calendar
		c.set(Calendar.HOUR_OF_DAY, hora);
		c.set(Calendar.MINUTE, min);
		c.set(Calendar.SECOND, seg);

		return c;		
	}
	
	public static String calendarToHoraMinSeg(Calendar c){
		int h = c.get(Calendar.HOUR_OF_DAY),
						m = c.get(Calendar.MINUTE),
						s = c.get(Calendar.SECOND);
		// Pads each field to two digits, e.g. 9, 5, 7 gives "09:05:07".
		return ((h<10)? "0"+h : h) + ":" + ((m<10)? "0"+m : m) + ":" + ((s<10)? "0"+s: s);
	}
	
	/**
	 * A data não é considerada, tudo é aplicado no primeiro calendar.
	 * @param c1
	 * @param c2
	 * @return calendar com a soma, csso seja necessário a entrada será o primeiro calendar.
	 */
	public static Calendar somaHoraMinSeg(Calendar c1, Calendar c2){
		
		// c1 itself is changed and returned. Overflow carries into the date, so 23:00:00 plus
		// 02:00:00 gives 01:00 the next day.
		c1.add(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
		c1.add(Calendar.MINUTE, c2.get(Calendar.MINUTE));
		c1.add(Calendar.SECOND, c2.get(Calendar.SECOND));
		
		return c1;
	}

}
