/*
 * Renders table cells with a configurable font, normal and selection colours, per-column
 * horizontal alignment, and an optional tooltip equal to the cell text. All settings live in
 * fields that are read on every render call, so each setter takes effect on the next repaint.
 */
package framework.componente.table.renderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class TableCellRenderer extends DefaultTableCellRenderer{

	/** serialVersionUID*/
	private static final long serialVersionUID = 1L;
	
	private Font fontePadrao;
	private Color foregroundColor;
	private Color backgroundColor;
	private Color foregroundColorSelecao;
	private Color backgroundColorSelecao;
	/**
	 * Maps a view column index to a SwingConstants alignment value; columns without an entry are
	 * left-aligned.
	 */
	private Map<Integer, Integer> posicaoColuna = new HashMap<Integer, Integer>();
	private boolean toolTipText;
	
	public TableCellRenderer(){
		
	}

	public TableCellRenderer(Font fontePadrao){
		this.fontePadrao = fontePadrao;
	}
	
	public TableCellRenderer(Color foregroundColor, Color backgroundColor){
		this.foregroundColor = foregroundColor;
		this.backgroundColor = backgroundColor;
	}
	
	public TableCellRenderer(Font fontePadrao, Color foregroundColor, Color backgroundColor){
		this.fontePadrao = fontePadrao;
		this.foregroundColor = foregroundColor;
		this.backgroundColor = backgroundColor;
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Component c = super.getTableCellRendererComponent(table, value,
				isSelected, hasFocus, row, column);
		
		// The font and colours are applied on every call because one renderer component serves all
		// cells; a field left unset is passed as null.
		c.setFont(fontePadrao);
		c.setForeground(foregroundColor);
		c.setBackground(backgroundColor);
		
		// The alignment is set on the renderer itself, which is the component that super returned.
		if(posicaoColuna.get(column) != null){
			setHorizontalAlignment(posicaoColuna.get(column));
		}else{
			setHorizontalAlignment(LEFT);
		}
		
		if( isSelected ){
			// Selection colours replace the normal ones for selected rows; unset ones fall back to the table's.
			c.setBackground(backgroundColorSelecao != null ? backgroundColorSelecao : table.getSelectionBackground());
			c.setForeground(foregroundColorSelecao != null ? foregroundColorSelecao : table.getSelectionForeground());
		}
		
		if(toolTipText){
			// getText holds the text that super set for this cell, so the tooltip shows the cell's
			// content; it is only refreshed while the flag is on.
			this.setToolTipText(this.getText());
		}
		
		return c;
	}

	public Font getFontePadrao() {
		return fontePadrao;
	}

	public void setFontePadrao(Font fontePadrao) {
		this.fontePadrao = fontePadrao;
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(Color backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public Color getForegroundColor() {
		return foregroundColor;
	}

	public void setForegroundColor(Color foregroundColor) {
		this.foregroundColor = foregroundColor;
	}

	/**
	 * The inherited one-argument setHorizontalAlignment would be overwritten on the next render,
	 * so per-column alignment must go through this map.
	 */
	public void setHorizontalAlignment(int col, int posicao) {
		this.posicaoColuna.put(col, posicao);
	}

	public Color getBackgroundColorSelecao() {
		return backgroundColorSelecao;
	}

	public void setBackgroundColorSelecao(Color backgroundColorSelecao) {
		this.backgroundColorSelecao = backgroundColorSelecao;
	}

	public Color getForegroundColorSelecao() {
		return foregroundColorSelecao;
	}

	public void setForegroundColorSelecao(Color foregroundColorSelecao) {
		this.foregroundColorSelecao = foregroundColorSelecao;
	}

	public boolean isToolTipText() {
		return toolTipText;
	}

	/**
	 * Overloads the inherited setToolTipText(String); this version only switches the per-cell
	 * tooltip on or off.
	 */
	public void setToolTipText(boolean toolTipText) {
		this.toolTipText = toolTipText;
	}
	
}
