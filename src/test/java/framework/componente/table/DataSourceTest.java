/*
 * Checks that DataSource.setValueAt converts typed text by the field's Java type before storing it
 * in the entity. The fourth argument picks the Calendar format, and null is read as a plain date.
 * Input that doesn't parse, or is empty or null, leaves the field unchanged.
 */
package framework.componente.table;

import static org.junit.Assert.assertEquals;

import framework.componente.Cliente;
import framework.componente.TTable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * DataSource.setValueAt converte o texto digitado pelo tipo do campo.
 */
public class DataSourceTest {

	// Colunas: codigo, nomeCompleto, idade, altura, saldo, nascimento, ativo.
	private final Cliente cliente = new Cliente();

	/**
	 * A one-entity list, so the row is always 0 and the column index picks the field in default
	 * order.
	 */
	private final DataSource<Cliente> dataSource = new DataSource<Cliente>(Arrays.asList(cliente), Cliente.class);

	@Test
	public void setValueAtPorTipo() {
		dataSource.setValueAt("7", 0, 0, null);
		dataSource.setValueAt("42", 0, 2, null);
		// Float takes a dot decimal, while Double below takes a comma. The second test shows "1,8"
		// is rejected for altura.
		dataSource.setValueAt("1.75", 0, 3, null);
		dataSource.setValueAt("1234,5", 0, 4, null);
		dataSource.setValueAt("true", 0, 6, null);
		assertEquals(Integer.valueOf(7), cliente.getCodigo());
		assertEquals(Integer.valueOf(42), cliente.getIdade());
		assertEquals(Float.valueOf(1.75f), cliente.getAltura());
		assertEquals(Double.valueOf(1234.5), cliente.getSaldo());
		assertEquals(Boolean.TRUE, cliente.getAtivo());

		// With a null type, a dd/MM/yyyy text is read as a date, giving 5 March 2024.
		dataSource.setValueAt("05/03/2024", 0, 5, null);
		assertEquals(new GregorianCalendar(2024, 2, 5).getTime(), cliente.getNascimento().getTime());
		dataSource.setValueAt("06/03/2024", 0, 5, TTable.DATE);
		assertEquals(new GregorianCalendar(2024, 2, 6).getTime(), cliente.getNascimento().getTime());
		dataSource.setValueAt("07/03/2024 - 09:07:03", 0, 5, TTable.DATE_TIME);
		assertEquals(new GregorianCalendar(2024, 2, 7, 9, 7, 3).getTime(), cliente.getNascimento().getTime());
		dataSource.setValueAt("10:20:30", 0, 5, TTable.TIME);
		Calendar hora = cliente.getNascimento();
		// The fields are joined without zero padding, which works here because each value has two
		// digits.
		assertEquals("10:20:30", hora.get(Calendar.HOUR_OF_DAY) + ":" + hora.get(Calendar.MINUTE) + ":" + hora.get(Calendar.SECOND));
	}

	@Test
	public void setValueAtComEntradaErradaOuVaziaMantemOValor() {
		cliente.setIdade(42);
		cliente.setAltura(1.75f);
		cliente.setSaldo(10.0);
		Calendar nascimento = new GregorianCalendar(2024, 2, 5);
		cliente.setNascimento(nascimento);
		dataSource.setValueAt("4a", 0, 2, null);
		dataSource.setValueAt("1,8", 0, 3, null);
		// Both the empty string and null leave saldo at 10.0.
		dataSource.setValueAt("", 0, 4, null);
		dataSource.setValueAt(null, 0, 4, null);
		// A wrong separator for DATE is rejected, and so is a date without a time for DATE_TIME.
		dataSource.setValueAt("05-03-2024", 0, 5, TTable.DATE);
		dataSource.setValueAt("05/03/2024", 0, 5, TTable.DATE_TIME);
		assertEquals(Integer.valueOf(42), cliente.getIdade());
		assertEquals(Float.valueOf(1.75f), cliente.getAltura());
		assertEquals(Double.valueOf(10.0), cliente.getSaldo());
		assertEquals(nascimento, cliente.getNascimento());
	}
}
