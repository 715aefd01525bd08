/*
 * Calls CustomDocument.insertString directly for cases that typing in a TTextField doesn't reach.
 * These are a limit applied across inserts, both case flags on at once, and filtering with no type
 * or with type 5.
 */
package framework.componente.text;

import static org.junit.Assert.assertEquals;

import javax.swing.text.BadLocationException;

import org.junit.Test;

/**
 * Filtros do CustomDocument que a digitação no TTextField não mostra.
 */
public class CustomDocumentTest {

	private static String digitado(CustomDocument d, String... pedacos) throws BadLocationException {
		for (String p : pedacos) {
			// Each piece goes in as one insert at the end, so the filter sees strings longer than
			// one character.
			d.insertString(d.getLength(), p, null);
		}
		return d.getText(0, d.getLength());
	}

	private static CustomDocument documento(int tipoDado) {
		CustomDocument d = new CustomDocument();
		d.setTipoDado(tipoDado);
		return d;
	}

	@Test
	public void limiteECaixa() throws Exception {
		CustomDocument d = new CustomDocument();
		d.setLimite(5);
		// With limit 5, "abc" fits and only "de" of the second insert is kept.
		assertEquals("abcde", digitado(d, "abc", "defg"));
		d = new CustomDocument();
		d.setUpperCase(true);
		d.setLowerCase(true);
		// With both flags on, lowercase wins and "A" is stored as "a".
		assertEquals("ab", digitado(d, "A", "b"));
	}

	@Test
	public void semTipoAceitaTudoEHoraSoAceitaDigitos() throws Exception {
		assertEquals("a,-:", digitado(documento(0), "a", ",", "-", ":"));
		// Type 5 keeps the digit and drops both the letter and the colon.
		assertEquals("1", digitado(documento(5), "1", "a", ":"));
	}
}
