package framework.componente.table.listener;

import framework.componente.table.DataSource;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

/**
 * Listener para a Tabela Com suporte a Key
 * 
 */
public class TableKeyListener extends KeyAdapter {

	/**
	 * Lista de dados
	 */
	private DataSource dataSource;

	/**
	 * Define se acrescenta registro ao ultrapassar a última linha da tabela
	 */
	private Boolean acrescentaLinha;

	/**
	 * Construtor
	 * 
	 * @param dataSource
	 */
	public TableKeyListener(DataSource dataSource) {
		this.dataSource = dataSource;
		// Adding rows is enabled by default.
		this.setAcrescentaLinha(true);
	}

	@Override
	public void keyPressed(KeyEvent e) {

		// The listener must be attached to a JTable, or this cast throws ClassCastException.
		JTable table = (JTable) e.getSource();

		// se a linha está no final e a seta foi pressionada pra baixo
		if (e.getKeyCode() == KeyEvent.VK_DOWN && table.getSelectedRow() == dataSource.getDados().size() - 1) {
			// A new empty row is appended only when the down arrow is pressed on the last row.
			if (isAcrescentaLinha()) {
				// adiciona o objeto vazio
				dataSource.addEmptyObject();
			}
		}
	}

	public Boolean isAcrescentaLinha() {
		return acrescentaLinha;
	}

	public void setAcrescentaLinha(Boolean acrescentaLinha) {
		this.acrescentaLinha = acrescentaLinha;
	}

}
