/*
 * Builds a demo window on the event dispatch thread. Three sample clients fill an editable TTable
 * that shows a chosen set of columns, a date-typed birth column and row appending. A DOUBLE text
 * field sits below the table. The default locale is set to Brazilian Portuguese first, so numbers
 * and dates show with comma decimals and day/month order.
 */
package exemplo;

import framework.componente.Cliente;
import framework.componente.TTable;
import framework.componente.TTextField;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Exemplo de uso: uma janela com uma TTable de clientes e, abaixo dela, um TTextField DOUBLE.
 * Precisa de uma tela (DISPLAY ou xvfb-run).
 */
public class Exemplo {

	/**
	 * Adds idade and nascimento, which the three-argument Cliente constructor leaves unset.
	 */
	private static Cliente cliente(Integer codigo, String nomeCompleto, Integer idade, Double saldo, Calendar nascimento) {
		Cliente cliente = new Cliente(codigo, nomeCompleto, saldo);
		cliente.setIdade(idade);
		cliente.setNascimento(nascimento);
		return cliente;
	}

	public static void main(String[] args) {
		// Set before invokeLater, so all UI built in the Runnable sees pt-BR.
		Locale.setDefault(new Locale("pt", "BR"));
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				List<Cliente> clientes = new ArrayList<Cliente>();
				// GregorianCalendar months are zero-based, so 2 is March and this date is 5 March
				// 1990.
				clientes.add(cliente(1, "Ana Souza", 34, 1234.5, new GregorianCalendar(1990, 2, 5)));
				clientes.add(cliente(2, "Bruno Lima", 27, 30.0, new GregorianCalendar(1997, 10, 20)));
				clientes.add(cliente(3, "Carla Dias", 45, 580.75, new GregorianCalendar(1979, 6, 1)));

				TTable<Cliente> tabela = new TTable<Cliente>(Cliente.class);
				// Only these five fields show, in this order; altura and ativo are left out.
				tabela.setColumns(Arrays.asList("codigo", "nomeCompleto", "idade", "saldo", "nascimento"));
				tabela.setType("nascimento", TTable.DATE);
				tabela.setEditable(true);
				tabela.setAcrescentaLinha(true);
				tabela.refreshData(clientes);

				JFrame janela = new JFrame("Exemplo - TTable");
				janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				janela.add(tabela, BorderLayout.CENTER);
				janela.add(new TTextField(TTextField.DOUBLE), BorderLayout.SOUTH);
				janela.setSize(640, 300);
				janela.setLocationRelativeTo(null);
				janela.setVisible(true);
			}
		});
	}
}
