/*
 * Tests TDateFormat parsing, formatting and adding of hour-minute-second values, and the
 * comma-decimal number text of TNumberFormat.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * TDateFormat e TNumberFormat.
 */
public class UtilsTest {

	@Test
	public void tDateFormat() {
		Calendar c = TDateFormat.horaMinSegToCalendar("12:30:45");
		assertEquals(12, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, c.get(Calendar.MINUTE));
		assertEquals(45, c.get(Calendar.SECOND));
		assertEquals("09:05:07", TDateFormat.calendarToHoraMinSeg(new GregorianCalendar(2024, 0, 1, 9, 5, 7)));
		// Adding 2 hours to 23:00 crosses midnight, so the sum is 01:00 on the next day.
		Calendar soma = TDateFormat.somaHoraMinSeg(new GregorianCalendar(2024, 0, 1, 23, 0, 0), new GregorianCalendar(2024, 0, 1, 2, 0, 0));
		assertEquals(new GregorianCalendar(2024, 0, 2, 1, 0, 0).getTime(), soma.getTime());
	}

	@Test
	public void horaMinSegToCalendarDaNuloParaFormaOuValorErrado() {
		// Null for a missing or extra part, and for an hour of 24, a minute of 60 or a second of
		// 60.
		for (String texto : new String[] { "12:30", "12:30:", "12:30:45:00", "24:00:00", "12:60:00", "12:00:60" }) {
			assertNull(texto, TDateFormat.horaMinSegToCalendar(texto));
		}
	}

	@Test
	public void tNumberFormat() {
		assertEquals("1.234,50", TNumberFormat.formateDouble(1234.5, 2));
		assertNull(TNumberFormat.formateDouble(null, 2));
		// The SemPonto variant drops the thousands dot. doubleVirgulaToDoublePonto only swaps the
		// comma for a dot, without padding.
		assertEquals("1234,50", TNumberFormat.formateDoubleSemPonto(1234.5, 2));
		assertEquals("1234.5", TNumberFormat.doubleVirgulaToDoublePonto("1234,5"));
	}
}
