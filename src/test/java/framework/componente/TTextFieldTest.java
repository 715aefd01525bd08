/*
 * Checks TTextField typing filters by data type, then how values are set, shown and read back.
 * digita and mostrado are also used by TTableTest. digita types one character at the end at a
 * time, so each character passes the field's filter on its own. mostrado reads the document, which
 * can differ from getText: a DOUBLE field shows "12,5000" but getText gives "12.5000". The last
 * test also checks focus colors and bold, Enter as a traversal key, and the disabled color.
 */
package framework.componente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

import org.junit.Test;

import utils.TDateFormat;

/**
 * Regras de digitação e valores do TTextField.
 */
public class TTextFieldTest {

	/** Digita um caractere por vez no fim do campo. */
	static void digita(JTextField campo, String texto) {
		for (char c : texto.toCharArray()) {
			// The caret goes to the end before each character, so replaceSelection inserts rather
			// than overwriting a selection.
			campo.setCaretPosition(campo.getDocument().getLength());
			campo.replaceSelection(String.valueOf(c));
		}
	}

	/** O texto como o campo o mostra. */
	static String mostrado(JTextField campo) throws BadLocationException {
		return campo.getDocument().getText(0, campo.getDocument().getLength());
	}

	private static String digitado(TTextField campo, String texto) throws BadLocationException {
		digita(campo, texto);
		return mostrado(campo);
	}

	@Test
	public void textFieldInputRules() throws Exception {
		// The letter and the second comma are dropped, so "1a2,3,4" becomes "12,34".
		assertEquals("12,34", digitado(new TTextField(TTextField.DOUBLE), "1a2,3,4"));
		assertEquals("12,34", digitado(new TTextField(TTextField.FLOAT), "1a2,3,4"));
		assertEquals("123", digitado(new TTextField(TTextField.INTEGER), "1,2a3"));
		// Only a leading minus is kept, so "-1-2,5" gives "-12,5".
		assertEquals("-12,5", digitado(new TTextField(TTextField.DOUBLE_NEGATIVO), "-1-2,5"));
		// Colons are inserted after the hours and minutes, and the seventh digit is dropped.
		assertEquals("12:30:45", digitado(new TTextField(TTextField.HORA_MIN_SEG), "1230459"));
		TTextField campo = new TTextField();
		// The limit of 3 cuts the "d", and uppercase applies to each typed character.
		campo.setLimite(3);
		campo.setUpperCase(true);
		assertEquals("ABC", digitado(campo, "abcd"));
		campo = new TTextField();
		campo.setLowerCase(true);
		assertEquals("ab", digitado(campo, "AB"));
	}

	@Test
	public void textFieldValues() throws Exception {
		TTextField campo = new TTextField(TTextField.DOUBLE);
		campo.setText("12,5");
		assertEquals("12,5000", mostrado(campo));
		assertEquals("12.5000", campo.getText());
		campo.setFormatacaoPadrao(false);
		campo.setText("12,5");
		assertEquals("12,5", mostrado(campo));
		// A null value clears the shown text.
		campo.alterarTexto(null);
		assertEquals("", mostrado(campo));

		TTextField hora = new TTextField(TTextField.HORA_MIN_SEG);
		hora.setText("12:30:45");
		assertEquals("12:30:45", TDateFormat.calendarToHoraMinSeg(hora.getCalendar()));
		// The focus handlers are called directly. Gaining focus highlights, bolds and selects
		// everything; losing focus restores the look.
		hora.focusGained(new FocusEvent(hora, FocusEvent.FOCUS_GAINED));
		assertEquals(new Color(255, 255, 192), hora.getBackground());
		assertTrue(hora.getFont().isBold());
		assertEquals("12:30:45", hora.getSelectedText());
		hora.focusLost(new FocusEvent(hora, FocusEvent.FOCUS_LOST));
		assertEquals(Color.WHITE, hora.getBackground());
		assertFalse(hora.getFont().isBold());
		assertTrue(hora.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS)
				.contains(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0)));
		hora.setEnabled(false);
		assertEquals(new Color(236, 233, 216), hora.getBackground());
	}
}
