/*
 * A JTable that starts editing a cell whenever it is selected, highlights the editor and selects
 * its text.
 */
package framework.componente;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

public class Table extends JTable {

	private static final long serialVersionUID = 8297264709378021761L;

	public Table() {
		super();
	}

	public Table(TableModel tm) {
		super(tm);
	}
	
	public void changeSelection(int rowIndex, int columnIndex,
										boolean toggle, boolean extend) {
		super.changeSelection(rowIndex, columnIndex, toggle, extend);
		// editCellAt returns false for cells that cannot be edited, so those are only selected.
		// Selecting all the text lets typing replace the value.
		if (editCellAt(rowIndex, columnIndex)) {
			getEditorComponent().setBackground(new Color(255,255,192));
			getEditorComponent().setFont(new Font("tahoma", Font.BOLD, 12));
			if (getEditorComponent() instanceof JTextField) {
				JTextField temp = (JTextField)getEditorComponent();
				temp.select(0, temp.getText().length());
			}
		}
	}
}
