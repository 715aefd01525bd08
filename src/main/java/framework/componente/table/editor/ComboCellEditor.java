package framework.componente.table.editor;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Editor de célula com combo
 */
public class ComboCellEditor extends DefaultCellEditor {

	private static final long serialVersionUID = -3052373860541180983L;

	/**
	 * Construtor
	 */
	public ComboCellEditor(String[] values) {
		// The editor offers only the given values, and the selected item becomes the cell value.
		super(new JComboBox(values));
	}

	/**
	 * Método que obtém o componente de edição desta célula
	 */
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// Adds nothing to DefaultCellEditor's behaviour.
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}
}
