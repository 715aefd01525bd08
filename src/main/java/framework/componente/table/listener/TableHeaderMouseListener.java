package framework.componente.table.listener;

import framework.componente.TTable;
import framework.componente.table.DataSource;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Ordena a tabela ao clicar no cabeçalho de uma coluna
 */
public class TableHeaderMouseListener extends MouseAdapter {

	/**
	 * tabela
	 */
	private TTable table;

	/**
	 * data source
	 */
	private DataSource dataSource;

	/**
	 * Última coluna
	 */
	private int ultimaColuna = -1;

	/**
	 * Construtor
	 */
	public TableHeaderMouseListener(TTable table) {
		this.table = table;
		// The data source is taken once, when the listener is created.
		this.dataSource = table.getDataSource();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void mouseClicked(MouseEvent e) {

		// coluna que está sendo clicada
		int coluna = table.getTable().convertColumnIndexToModel(table.getTable().columnAtPoint(e.getPoint()));

		// fora dos títulos (à direita da última coluna) não há coluna a ordenar
		if (coluna == -1) {
			return;
		}

		// se a última coluna for diferente da atual
		if (coluna != ultimaColuna) {
			// ordena a lista em ordem crescente
			dataSource.sort(table.getTableModel().getColumn(coluna));
			// A second click on the same column sorts descending and resets to -1, so a third
			// click sorts ascending again.
			ultimaColuna = coluna;
			table.getTableModel().setColumnClicked(coluna, TTable.SORT_ASC);
		} // senão, ordena a lista em ordem decrescente
		else {
			dataSource.sort(table.getTableModel().getColumn(coluna), TTable.SORT_DESC);
			ultimaColuna = -1;
			table.getTableModel().setColumnClicked(coluna, TTable.SORT_DESC);
		}

		// atualiza os modelos da tabela
		table.refreshStructure();
	}
}
