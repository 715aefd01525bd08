package framework.componente.table.editor;

import framework.componente.TTextField;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

/**
 * Editor de célula para valores Integer
 */
public class IntegerCellEditor extends DefaultCellEditor {

	private static final long serialVersionUID = -3052373860541180983L;

	/**
	 * Construtor
	 */
	public IntegerCellEditor() {
		super(new TTextField(TTextField.INTEGER));
	}

	/**
	 * Método que obtém o componente de edição desta célula
	 */
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// Returns the TTextField given to the constructor, already loaded with the cell's value.
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}
}
