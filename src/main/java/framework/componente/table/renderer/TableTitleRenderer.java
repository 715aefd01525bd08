/*
 * Renders each column title as a centered label that copies the table header's foreground,
 * background and font on every call. Header style changes therefore show on the next repaint
 * without replacing the renderer. The border comes from the look-and-feel's table header cell
 * border.
 */
package framework.componente.table.renderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Desenha o título de cada coluna com a cor e a fonte do cabeçalho da tabela.
 */
public class TableTitleRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	public TableTitleRenderer() {
		setHorizontalAlignment(CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		JTableHeader header = table.getTableHeader();
		setForeground(header.getForeground());
		setBackground(header.getBackground());
		setFont(header.getFont());
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		// A null title becomes an empty string rather than the text "null".
		setText(value == null ? "" : value.toString());
		return this;
	}
}
