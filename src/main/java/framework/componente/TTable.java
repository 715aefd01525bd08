/*
 * Shows a list of entities in a Swing table backed by a DataSource and a CollectionTableModel,
 * with an optional footer below that counts the records. The constructor builds the model over an
 * empty list, installs one shared cell renderer, a header renderer and a header mouse listener,
 * and adds a model listener that repaints the footer after every model event. Column setup calls
 * go to the model and then fire a structure change, so the JTable rebuilds its columns. Styling
 * calls all go to the shared renderer. Data is replaced through the DataSource and followed by a
 * refresh so the view reads it again.
 */
package framework.componente;

import framework.componente.table.DataSource;
import framework.componente.table.editor.DoubleCellEditor;
import framework.componente.table.listener.TableHeaderMouseListener;
import framework.componente.table.listener.TableKeyListener;
import framework.componente.table.model.CollectionTableModel;
import framework.componente.table.renderer.TableCellRenderer;
import framework.componente.table.renderer.TableTitleRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;

public class TTable<ENTIDADE> extends JPanel {

	private static final long serialVersionUID = 5720602302228434004L;

	public static final int SORT_ASC = 1;

	public static final int SORT_DESC = -1;
	
	public static final int DATE = 0;

	public static final int TIME = 1;

	public static final int DATE_TIME = 2;

	private DataSource<ENTIDADE> dataSource;

	private Table table;

	private JScrollPane scrollPane;

	private CollectionTableModel<ENTIDADE> tableModel;

	private JPanel panelFooter;
	
	private boolean footer = true;
	
	private TableCellRenderer tcr;

	private TableTitleRenderer ttr;

	private JTableHeader titlesHeader;

	private TableHeaderMouseListener thml = null;
	
	private TableKeyListener tkl = null;
	
	private JLabel labelRegistro;
	
	private boolean acrescentaLinha;
	
	/**
	 * The model listener can only be added after initComponents, because table exists only from
	 * then on. Each insert, delete or refresh event then updates the "Registros" count.
	 */
	public TTable(Class<?> classe) {
		dataSource = new DataSource<ENTIDADE>(new ArrayList<ENTIDADE>(),classe);
		initComponents();
		table.getModel().addTableModelListener(new TableModelListener() {
			@Override
			public void tableChanged(TableModelEvent e) {
				paintFooter();
			}
		});
		table.setDefaultEditor(Double.class, new DoubleCellEditor());
	}
	
	/**
	 * Order matters here: tcr must exist before the color setters, which forward to it, and
	 * titlesHeader must be set before any header styling call uses it. The footer takes the SOUTH
	 * region and the scroll pane the CENTER region, so neither replaces the other.
	 */
	private void initComponents() {
		this.setLayout(new BorderLayout());
		tableModel = new CollectionTableModel<ENTIDADE>(dataSource);
		table = new Table(tableModel);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.tcr = new TableCellRenderer();
		this.ttr = new TableTitleRenderer();
		
		table.setDefaultRenderer(Object.class, tcr);
		table.setDefaultRenderer(Integer.class, tcr);
		table.setDefaultRenderer(Double.class, tcr);
		table.setDefaultRenderer(Float.class, tcr);
		table.setDefaultRenderer(Boolean.class, tcr);
		table.setDefaultRenderer(String.class, tcr);
		table.setDefaultRenderer(Long.class, tcr);
		
		table.getTableHeader().setDefaultRenderer(this.ttr);
		
		setSelectionBackgroundColor(SystemColor.textHighlight);
		setSelectionTextColor(Color.WHITE);
		setBackgroundColor(new Color(255, 255, 224 ));

		titlesHeader = table.getTableHeader();
		
		setFooter(true);
		sortByTitle(true);
		paintFooter();

		scrollPane = new JScrollPane(table);
		add(scrollPane, BorderLayout.CENTER);
		
		table.setUpdateSelectionOnSort(true);
	}

	/**
	 * The panel and label are created on the first call only. Later calls just show or hide the
	 * panel and update the count; for example, a model with 3 rows shows "Registros: 3". While the
	 * footer is off, the label text is left as it was.
	 */
	private void paintFooter() {
		if(panelFooter == null){
			panelFooter = new JPanel();
			panelFooter.setLayout(new FlowLayout(FlowLayout.RIGHT));
			panelFooter.setBorder(new LineBorder(Color.black));
			labelRegistro = new JLabel();
			labelRegistro.setText("Registros: " + tableModel.getRowCount());
			panelFooter.add(labelRegistro);
			this.add(panelFooter, BorderLayout.SOUTH);
		}
		if(footer){
			panelFooter.setVisible(true);
			labelRegistro.setText("Registros: " + tableModel.getRowCount());
		}
		else panelFooter.setVisible(false);
	}

	public DataSource<ENTIDADE> getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource<ENTIDADE> dataSource) {
		this.dataSource = dataSource;
	}
	
	/**
	 * A structure change makes the JTable rebuild its columns from the model, so the new label
	 * appears at once.
	 */
	public void setColumnName(String columnName, String labelName) {
		tableModel.setColumnName(columnName, labelName);
		tableModel.fireTableStructureChanged();
	}

	public void removeColumn(String column) {
		tableModel.removeColumn(column);
		tableModel.fireTableStructureChanged();
	}

	/**
	 * Each model column whose name is not in columns is removed, with a structure change fired for
	 * each removal. Names in columns that the model lacks are not added.
	 */
	public void setColumns(List<String> columns) {
		for (String c : tableModel.getColumnsNames().keySet()) {
			if(!columns.contains(c))
				removeColumn(c);
		}
	}
	
	public void addColumn(String column) {
		tableModel.addColumn(column);
		tableModel.fireTableStructureChanged();
	}

	public void addColumn(String column, String label) {
		tableModel.addColumn(column, label);
		tableModel.fireTableStructureChanged();
	}

	public void setPositionColumn(String column, int position) {
		tableModel.setPositionColumn(column, position);
		tableModel.fireTableStructureChanged();
	}
	
	public void setEditable(boolean b) {
		tableModel.setEditable(b);
		tableModel.fireTableStructureChanged();
	}

	/**
	 * Unlike the overload for the whole table, this one fires no event.
	 */
	public void setEditable(String column, boolean b) {
		tableModel.setEditable(column, b);
	}

	public void setType(String column, int type) {
		tableModel.setType(column, type);
	}
	
	public JPanel getPanelFooter() {
		return panelFooter;
	}

	public void setPanelFooter(JPanel panelInferior) {
		this.panelFooter = panelInferior;
	}

	public JTable getTable() {
		return table;
	}

	public void setTable(Table table) {
		this.table = table;
	}

	public CollectionTableModel<ENTIDADE> getTableModel() {
		return tableModel;
	}

	public void setTableModel(CollectionTableModel<ENTIDADE> tableModel) {
		this.tableModel = tableModel;
	}

	public boolean hasFooter() {
		return footer;
	}

	/**
	 * Only stores the flag. The footer is shown or hidden on the next paintFooter call, which runs
	 * on the next model event.
	 */
	public void setFooter(boolean footer) {
		this.footer = footer;
	}
	
	public void setRowHeight(int height) {
		table.setRowHeight(height);
	}
	
	/**
	 * index is a view column index. Making the column non-resizable keeps the width from being
	 * dragged away. With Swing's default auto-created columns, a later structure change rebuilds
	 * the columns and drops this width, so call this after column setup.
	 */
	public void setColumnWidth(int index, int width) {
		table.getColumnModel().getColumn(index).setResizable(false);
		table.getColumnModel().getColumn(index).setPreferredWidth(width);
	}
	
	/**
	 * The null checks keep the listener from being added twice and let it be removed only once, so
	 * repeated calls with the same flag change nothing.
	 */
	public void sortByTitle(boolean flag){
		if(flag){
			if(thml == null){
				thml = new TableHeaderMouseListener(this);
				table.getTableHeader().addMouseListener(thml);
			}
		}
		else{
			if (thml != null) {
				table.getTableHeader().removeMouseListener(thml);
				thml = null;
			}
		}
	}
	
	public void setFontData(Font font) {
		this.tcr.setFontePadrao(font);
	}
	
	public void setTextColor(Color cor) {
		this.tcr.setForegroundColor(cor);
	}
	
	public void setBackgroundColor(Color cor) {
		this.tcr.setBackgroundColor(cor);
	}
	
	public void setSelectionBackgroundColor(Color cor) {
		this.tcr.setBackgroundColorSelecao(cor);
	}
	
	public void setSelectionTextColor(Color cor) {
		this.tcr.setForegroundColorSelecao(cor);
	}
	
	public void activeToolTipText(boolean flag) {
		this.tcr.setToolTipText(flag);
	}
		
	/**
	 * The column name is mapped to its model column before the alignment is stored in the shared
	 * renderer.
	 */
	public void setHorizontalAlignment(String column, int posicao) {
		tcr.setHorizontalAlignment(tableModel.getColumn(column), posicao);
	}
	
	/**
	 * Applies the same alignment to every column name currently in the model.
	 */
	public void setHorizontalAlignment(int posicao) {
		for (String s : tableModel.getColumnsNames().keySet()) {
			setHorizontalAlignment(s, posicao);
		}
	}

	public void setTextColorTitleHeader(Color color) {
		titlesHeader.setForeground(color);
	}
	
	public void setFontTitleHeader(Font font) {
		titlesHeader.setFont(font);
	}
	
	public void setHeightTitleHeader(int height){
		titlesHeader.setPreferredSize(new Dimension(0, height));
	}
	
	/**
	 * Atualiza os dados e o cabeçalho
	 */
	public void refreshData() {
		// Fires a data event and then a structure event. Because refresh calls this method and
		// then refreshStructure again, a full refresh fires one data event and two structure
		// events.
		tableModel.fireTableDataChanged();
		refreshStructure();	
	}
	
	/**
	 * Atualiza somente o cabeçalho
	 */
	public void refreshStructure() {
		tableModel.fireTableStructureChanged();	
	}

	/**
	 * Swaps the list in the shared DataSource, then refreshes. The model listener then updates the
	 * footer count.
	 */
	public void refreshData(List<ENTIDADE> data) {
		dataSource.setDados(data);
		refresh();
	}	
	
	/**
	 * Atualiza cabeçalho e dados
	 */
	public void refresh() {		
		refreshData();
		refreshStructure();
	}
	
	public ENTIDADE getSelecionado() {
		// getSelectedRow returns -1 when nothing is selected, which gives null here. Otherwise the
		// row index is used directly as an index into the data list.
		return (table.getSelectedRow() < 0) ? null : dataSource.getDados().get(table.getSelectedRow());
	}
	
	public boolean isAcrescentaLinha() {
		return acrescentaLinha;
	}
	
	/**
	 * The key listener is created and attached only the first time this is turned on. Turning it
	 * off only tells the listener to stop adding rows; the listener stays attached to the table.
	 */
	public void setAcrescentaLinha(boolean acrescentaLinha) {
		this.acrescentaLinha = acrescentaLinha;			
		if(acrescentaLinha){
			if(tkl == null){
				this.tkl = new TableKeyListener(dataSource);
				table.addKeyListener(tkl);
				tkl.setAcrescentaLinha(true);
			}
		}
		else{
			if(tkl != null)
				tkl.setAcrescentaLinha(false);
		}
	}
	
	public List<ENTIDADE> getDados() {
		return this.dataSource.getDados();
	}

	/**
	 * Unlike refreshData(List), this fires no event, so the view shows the new list only after a
	 * refresh.
	 */
	public void setDados(List<ENTIDADE> dados) {
		this.dataSource.setDados(dados);
	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	public void setScrollPane(JScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}
}
