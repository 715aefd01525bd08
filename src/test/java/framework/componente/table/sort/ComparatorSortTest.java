/*
 * Checks ComparatorSort, built from a field name, its class and an optional direction. Numbers and
 * Calendar compare by value, Strings by text. Nulls come first ascending and last descending. Each
 * comparison uses clients from one helper: all fields 9 with year 2023 against all fields 10 with
 * year 2024.
 */
package framework.componente.table.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import framework.componente.Cliente;
import framework.componente.TTable;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * ComparatorSort compara números e Calendar pelo valor, o resto pelo texto, e põe os nulos
 * primeiro na ordem crescente.
 */
public class ComparatorSortTest {

	private static Cliente cliente(int valor, int ano) {
		// One number fills codigo, the name text, saldo, idade and altura, so a single value
		// drives every compared field.
		Cliente c = new Cliente(valor, String.valueOf(valor), (double) valor);
		c.setIdade(valor);
		c.setAltura((float) valor);
		c.setNascimento(new GregorianCalendar(ano, 0, 1));
		return c;
	}

	@Test
	public void comparaPeloValorOuPeloTexto() {
		Cliente menor = cliente(9, 2023), maior = cliente(10, 2024);
		String[] campos = { "idade", "altura", "saldo", "nascimento" };
		Class<?>[] classes = { Integer.class, Float.class, Double.class, Calendar.class };
		for (int i = 0; i < campos.length; i++) {
			assertTrue(campos[i], new ComparatorSort<Cliente>(campos[i], classes[i]).compare(menor, maior) < 0);
			// SORT_DESC flips the sign of every result.
			assertTrue(campos[i], new ComparatorSort<Cliente>(campos[i], classes[i], TTable.SORT_DESC).compare(menor, maior) > 0);
		}
		// "10" vem antes de "9" no texto
		assertTrue(new ComparatorSort<Cliente>("nomeCompleto", String.class).compare(menor, maior) > 0);
	}

	@Test
	public void nulosPrimeiroNaOrdemCrescenteEPorUltimoNaDecrescente() {
		// vazio has every field null, while cheio has saldo 1.0.
		Cliente vazio = new Cliente(), cheio = cliente(1, 2024);
		ComparatorSort<Cliente> asc = new ComparatorSort<Cliente>("saldo", Double.class);
		ComparatorSort<Cliente> desc = new ComparatorSort<Cliente>("saldo", Double.class, TTable.SORT_DESC);
		assertTrue(asc.compare(vazio, cheio) < 0);
		assertTrue(asc.compare(cheio, vazio) > 0);
		assertTrue(desc.compare(vazio, cheio) > 0);
		assertTrue(desc.compare(cheio, vazio) < 0);
		// Two nulls compare as equal.
		assertEquals(0, asc.compare(vazio, new Cliente()));
	}
}
