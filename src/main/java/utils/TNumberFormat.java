/*
 * Formats Double values with DecimalFormat patterns built for a given number of decimal places,
 * and swaps commas for points in numeric text.
 */
package utils;

import java.text.DecimalFormat;

public class TNumberFormat {

	public static String formateDouble(Double numero, int casasDecimais) {
		if (numero == null) {
			return null;
		} else {
			// With casasDecimais 2 the pattern is "#,##0.00", so 1234.5 prints as 1,234.50 using
			// the default locale's symbols.
			String mascaraDouble = "#,##0.";
			for (int i = 0; i < casasDecimais; i++) {
				mascaraDouble += "0";
			}
			DecimalFormat df = new DecimalFormat(mascaraDouble);
			return df.format(numero);
		}
	}

	public static String formateDoubleSemPonto(Double numero, int casasDecimais) {
		String mascaraDouble = "#0.";
		for (int i = 0; i < casasDecimais; i++) {
			mascaraDouble += "0";
		}
		DecimalFormat df = new DecimalFormat(mascaraDouble);
		return df.format(numero);
	}

	public static String doubleVirgulaToDoublePonto(String valor) {
		return valor.replaceAll(",", ".");
	}

}
