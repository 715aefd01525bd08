/*
 * A Swing plain-text document that filters every insertion: it trims the text to a length limit,
 * changes its case, and then checks it against the data type in tipoDado, dropping the whole
 * insertion if the check fails. The setters store these options in fields, and each call to
 * insertString reads them, so a change applies from the next insertion on. Only insertions go
 * through these rules.
 */
package framework.componente.text;

import framework.componente.TTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class CustomDocument extends PlainDocument {

	private static final long serialVersionUID = 5043994716681995483L;

	private boolean upperCase = false;
	private boolean lowerCase = false;
	private boolean limitado = false;
	private int limite;
	private int tipoDado;

	@Override
	public void insertString(int offs, String texto, AttributeSet attributes) throws BadLocationException {
		boolean valido = true;

		if (texto == null) {
			return;
		}
		// Extra text is cut to the room left; for example, with limite 5 and 3 characters present,
		// pasting "abcd" keeps "ab".
		if (limitado && (getLength() + texto.length()) > limite) {
			texto = texto.substring(0, limite - getLength());
		}
		if (!(limitado && (getLength() + texto.length()) > limite)) {
			if (upperCase) {
				texto = texto.toUpperCase();
			} else if (lowerCase) {
				texto = texto.toLowerCase();
			}

			// DOUBLE and FLOAT run the same check. Any value without a case inserts with no check.
			switch (tipoDado) {
			case TTextField.DOUBLE:
				valido = isNumeroReal(texto);
				break;
			case TTextField.INTEGER:
				valido = isInteger(texto);
				break;
			case TTextField.FLOAT:
				valido = isNumeroReal(texto);
				break;
			case TTextField.DOUBLE_NEGATIVO:
				valido = isNumeroRealNegativo(texto, offs);
				break;
			case TTextField.HORA_MIN_SEG:
				// A single non-digit gives null and the keystroke is dropped; longer text, such as
				// a paste, is inserted unchanged.
				if (isHoraMinSeg(texto, offs) == null) {
					return;
				} else
					texto = isHoraMinSeg(texto, offs);
				break;
			default:
				break;
			}
			if (!valido) {
				return;
			}
			super.insertString(offs, texto, attributes);
		}
	}

	/**
	 * An empty string passes, and only the ASCII digits 0 to 9 count.
	 */
	private boolean isInteger(String valor) {
		final String NUMEROS = "0123456789";
		char caracter;
		for (int i = 0; i < valor.length(); i++) {
			caracter = valor.charAt(i);
			if (NUMEROS.indexOf(caracter) == -1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The existing text is checked only when the inserted text is exactly ","; otherwise every
	 * comma is removed and the rest must be digits.
	 */
	private boolean isNumeroReal(String valor) {
		try {
			//Permite a inserção de apenas uma ","
			if (valor.equals(",") && getText(0, getLength()).contains(",")) {
				return false;
			}
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
		return isInteger(valor.replaceAll(",", ""));
	}

	//Para elementos REAIS
	private boolean isNumeroRealNegativo(String valor, int offs) {
		try {
			// Permite a inserção do sinal apenas loga no começo do double - offs == 0
			if(offs == 0 && (valor.equals("-"))) {
				return true;
			}
			//Permite a inserção de apenas uma ","
			if (valor.equals(",") && getText(0, getLength()).contains(",")) {
				return false;
			}
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
		return isInteger(valor.replaceAll(",", ""));
	}

	private String isHoraMinSeg(String valor, int offs) {
		// Trata a digitação de um caractere por vez no formato "hh:mm:ss"
		if (valor.length() == 1) {
			// A digit typed at offset 1 or 4 gets a ":" appended, so typing 1, 2, 3, 0 gives
			// "12:30:".
			if ((offs == 1 || offs == 4) && isInteger(valor)) {
				// Completa as horas ou os minutos com ":"
				return valor + ":";
			} else {
				if (isInteger(valor)) {
					return valor;
				} else {
					// Rejeita caracteres que não são dígitos
					return null;
				}
			}
		} else
			return valor;
	}

	public boolean isUpperCase() {
		return upperCase;
	}

	public void setUpperCase(boolean upperCase) {
		// Upper and lower case are kept exclusive, so turning one on turns the other off.
		this.lowerCase = false;
		this.upperCase = upperCase;
	}

	public boolean isLowerCase() {
		return lowerCase;
	}

	public void setLowerCase(boolean lowerCase) {
		this.upperCase = false;
		this.lowerCase = lowerCase;
	}

	public boolean isLimitado() {
		return limitado;
	}

	public void setLimitado(boolean limitado) {
		this.limitado = limitado;
	}

	public int getLimite() {
		return limite;
	}

	public void setLimite(int limite) {
		// Setting a limit also turns limiting on.
		this.limitado = true;
		this.limite = limite;
	}

	public int getTipoDado() {
		return tipoDado;
	}

	public void setTipoDado(int tipoDado) {
		this.tipoDado = tipoDado;
	}

}
