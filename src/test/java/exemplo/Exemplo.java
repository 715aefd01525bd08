package exemplo;

import framework.componente.TTable;
import framework.componente.TTextField;

import java.awt.BorderLayout;
import java.util.ArrayList;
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

	public static class Pessoa {

		private String nomeCompleto;

		public String getNomeCompleto() {
			return nomeCompleto;
		}

		public void setNomeCompleto(String nomeCompleto) {
			this.nomeCompleto = nomeCompleto;
		}
	}

	public static class Cliente extends Pessoa {

		private Integer idade;

		private Double saldo;

		private Calendar ultimaCompra;

		public Cliente() {
		}

		public Cliente(String nomeCompleto, Integer idade, Double saldo, Calendar ultimaCompra) {
			setNomeCompleto(nomeCompleto);
			this.idade = idade;
			this.saldo = saldo;
			this.ultimaCompra = ultimaCompra;
		}

		public Integer getIdade() {
			return idade;
		}

		public void setIdade(Integer idade) {
			this.idade = idade;
		}

		public Double getSaldo() {
			return saldo;
		}

		public void setSaldo(Double saldo) {
			this.saldo = saldo;
		}

		public Calendar getUltimaCompra() {
			return ultimaCompra;
		}

		public void setUltimaCompra(Calendar ultimaCompra) {
			this.ultimaCompra = ultimaCompra;
		}
	}

	public static void main(String[] args) {
		Locale.setDefault(new Locale("pt", "BR"));
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				List<Cliente> clientes = new ArrayList<Cliente>();
				clientes.add(new Cliente("Ana Souza", 34, 1234.5, new GregorianCalendar(2024, 2, 5, 9, 7, 3)));
				clientes.add(new Cliente("Bruno Lima", 27, 30.0, new GregorianCalendar(2023, 10, 20, 14, 30, 0)));
				clientes.add(new Cliente("Carla Dias", 45, 580.75, new GregorianCalendar(2024, 6, 1, 8, 0, 15)));

				TTable<Cliente> tabela = new TTable<Cliente>(Cliente.class);
				tabela.setType("ultimaCompra", TTable.DATE_TIME);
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
