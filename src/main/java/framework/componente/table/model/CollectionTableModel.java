/*
 * Adapts the records of a DataSource to a Swing table, one column per reflected field. Each column
 * has three identities: its field name, its original index in getFields (the key of
 * columnsPositions), and its visible index (a position in columnsVisible, whose values are
 * original indices). Every per-column lookup goes from visible index to original index to field
 * name, and then to a label, class, editable flag or type. Hiding, re-adding or moving columns
 * only rewrites columnsVisible, so reads and writes still reach the data source by original index.
 * The sort state set by setColumnClicked only changes header text.
 */
package framework.componente.table.model;

import com.sun.xml.ws.util.StringUtils;

import framework.componente.TTable;
import framework.componente.table.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

public class CollectionTableModel <ENTIDADE> extends AbstractTableModel{
	
	/** serialVersionUID*/
	private static final long serialVersionUID = -9154808101576962455L;
	
	private DataSource<ENTIDADE> dataSource;

	private Map<String, String> columnsNames;

	/**
	 * Maps each original field index to its field name; the keys run 0..n-1 in getFields order and
	 * are never changed after construction.
	 */
	private Map<Integer, String> columnsPositions;

	/**
	 * Visible column order, where each element is an original index; a field hidden with
	 * removeColumn is simply absent from this list.
	 */
	private List<Integer> columnsVisible;

	private Map<String, Boolean> columnsEditable;

	/**
	 * Type codes passed through to the data source; this map stays empty until setType is called,
	 * so a column without a type yields null.
	 */
	private Map<String, Integer> columnsTypes;

	private Map<String, Class<?>> columnsClasses;
	
	private int orderPositionClick;
	
	/**
	 * Visible index of the header that shows the sort suffix; -1 means no header is marked.
	 */
	private int columnClicked = -1;
	
	public CollectionTableModel(DataSource<ENTIDADE> dataSource){
		this.dataSource = dataSource;
		Field[] fields = dataSource.getFields();
		
		columnsNames = new TreeMap<String, String>();
		columnsPositions = new TreeMap<Integer, String>();
		columnsVisible = new ArrayList<Integer>();
		columnsEditable = new HashMap<String, Boolean>();
		columnsTypes = new HashMap<String, Integer>();
		columnsClasses = new HashMap<String, Class<?>>();
		
		// Each field starts out visible in declaration order, labelled with its own name,
		// read-only, and with its declared Java type as its class.
		for(int i = 0; i < fields.length; i++){
			columnsNames.put(fields[i].getName(), fields[i].getName());
			columnsPositions.put(i, fields[i].getName());
			columnsVisible.add(i);			
			columnsEditable.put(fields[i].getName(), false);
			columnsClasses.put(fields[i].getName(), fields[i].getType());
		}
		
		// Must run after the loop so that every label is derived from a field name already stored.
		ajustaColumnsNames();
	}
	
	/**
	 * percorre o Map com todas as colunas( nomes )
	 * coloca espaços nas colunas com Maiusculas e ajustando a primeira letra para o campo "columnsNames"
	 */
	private void ajustaColumnsNames(){
		for(String nomeColuna : columnsNames.keySet()){
			String tituloColuna = columnsNames.get(nomeColuna);
			String temp = "";
			// Each character after the first that equals its upper-case form, including digits,
			// becomes a space followed by its lower-case form; for example dataNascimento gives
			// Data nascimento and item2 gives Item 2.
			for(int i = 0; i < tituloColuna.length(); i++){
				char c = tituloColuna.charAt(i);
				if( i == 0){
					temp += StringUtils.capitalize(c+""); 
				}else
				if( c == StringUtils.capitalize(c+"").charAt(0) ){
					temp += " " + StringUtils.decapitalize(c+"");
				}else{
					temp += c;
				}
			}
			// Replacing the value of an existing key does not change the TreeMap's structure, so
			// the key-set iteration can carry on.
			columnsNames.put(nomeColuna, temp);
		}
	}
	
	@Override
	public Class<?> getColumnClass(int column) {
		// Calendar and List fields are reported as String, so the table picks its String renderer
		// for them; any other field reports its declared type.
		if(	columnsClasses.get(
				columnsPositions.get(
						columnsVisible.get(column))) == Calendar.class ){
			return String.class;
		}else
		if(	columnsClasses.get(
				columnsPositions.get(
						columnsVisible.get(column))) == List.class ){
			return String.class;
		}else
		return 
		columnsClasses.get(
				columnsPositions.get(
						columnsVisible.get(column)));
	}
	
	@Override
	public String getColumnName(int column) {
		String columnName = columnsNames.get(
				columnsPositions.get(
						columnsVisible.get(column)));
		
		// columnClicked is a visible index, so after columns move the suffix stays with the
		// position rather than with the field.
		if( columnClicked == column ){
			if(orderPositionClick == TTable.SORT_ASC)
				columnName += " (ASC)";
			else
			if(orderPositionClick == TTable.SORT_DESC)
				columnName += " (DESC)";
		}

		return columnName;
		
	}
	
	@Override
	public int getColumnCount() {
		return columnsVisible.size();
	}

	
	public int getRowCount() {
		return dataSource.countRecords();
	}
	
	@Override
	public Object getValueAt(int row, int column) {
		// The data source receives the original field index, not the visible one, plus the type
		// code set for that field, or null if none was set.
		return dataSource.getValue(row, 
			columnsVisible.get(column),
			(columnsTypes.get(
					columnsPositions.get(
							columnsVisible.get(column)))));
	}
	
	@Override
	public void setValueAt(Object value, int row, int column) {
		// Writes go through the same mapping from visible index to original index as getValueAt.
		dataSource.setValueAt(value, row, 
			columnsVisible.get(column), 
			(columnsTypes.get(
					columnsPositions.get(
							columnsVisible.get(column)))));
	}
	
	/**
	 * retorna a datasource
	 * 
	 * @return DataSource
	 */
	public DataSource<ENTIDADE> getDataSource() {
		return dataSource;
	}

	/**
	 * seta a datasource
	 * 
	 * @param dataSource
	 */
	public void setDataSource(DataSource<ENTIDADE> dataSource) {
		// Only the reference changes; the column maps built from the constructor's fields stay as
		// they are.
		this.dataSource = dataSource;
	}
	
	public void setColumnName(String columnName, String labelName) {
		// Keyed by field name; an unknown name adds a label that no column ever reads.
		columnsNames.put(columnName, labelName);
	}

	public void removeColumn(String column) {
		for( Integer i : columnsPositions.keySet() ){
			if( columnsPositions.get(i).equals(column) ){
				// remove is given an Integer, so it deletes that original index by value rather
				// than the element at that position.
				columnsVisible.remove(i);
				break;
			}
		}
	}

	
	public boolean addColumn(String column) {
		for( Integer i : columnsPositions.keySet() ){
			if( columnsPositions.get(i).equals(column) ){
				// A column that is already visible stays where it is, and true is still returned
				// because the field exists; a re-added column goes to the end.
				if( !columnsVisible.contains(i) ){
					columnsVisible.add(i);
				}
				return true;
			}
		}
		return false;
	}

	
	public boolean addColumn(String column, String label) {
		if( addColumn(column) ){
			// The label is set only when the field exists.
			setColumnName(column, label);
			return true;
		}
		return false;
	}
	
	public void setPositionColumn(String column, int position){
		for( Integer i : columnsPositions.keySet() ){
			if( columnsPositions.get(i).equals(column) ){
				// Removes the original index by value, then inserts it at the visible position,
				// which must lie within 0..size of the shortened list; a hidden field becomes
				// visible through this call.
				columnsVisible.remove(i);
				columnsVisible.add(position, i);
			}
		}
	}
	
	/**
	 * seta se a tabela é editavel ( com parametro boolean )
	 * 
	 * this method to set all cells edit( true or false )
	 */
	public void setEditable(boolean b) {
		// Only fields found at construction are keys, so this touches each of them and nothing
		// else.
		for( String s : columnsEditable.keySet() ){
			setEditable(s, b);
		}
	}
	
	/**
	 * seta se a colua da table é editavel ou nao
	 * 
	 * 
	 * this method to set a column the edit ou not( true ou false )
	 */
	public void setEditable(String column, boolean b) {
		columnsEditable.put(column, b);
	}
	
	public boolean isCellEditable(int row, int column) {
		// Unboxes the flag set at construction or by setEditable.
		return columnsEditable.get(
				columnsPositions.get(
					columnsVisible.get(column)));
	}
	
	public int getColumn(String column){
		// The original-index keys only serve as a counter 0..n-1 over visible positions. Once the
		// counter passes the end of columnsVisible, the lookup throws and -1 is returned, as it is
		// when no visible column has that name.
		for( int i : columnsPositions.keySet() ){
			try{
				if( columnsPositions.get(
						columnsVisible.get(i)).equals(column) ){
					return i;
				}
			}catch(IndexOutOfBoundsException e){
				return -1;
			}
		}
		return -1;
	}
	
	public String getColumn(int column){
		return columnsPositions.get(columnsVisible.get(column));
	}
	
	public void setType(String column, int type){
		columnsTypes.put(column, type);
	}
	
	public void setColumnWidth(String column, int width, TableColumnModel columnModel){
		// The visible index from getColumn is used as the column model's index; a name that is not
		// visible gives -1.
		columnModel.getColumn(getColumn(column)).setPreferredWidth(width);
	}

	public Map<String, String> getColumnsNames() {
		return columnsNames;
	}

	public void setColumnsNames(Map<String, String> columnsNames) {
		this.columnsNames = columnsNames;
	}

	public int getOrderPositionClick() {
		return orderPositionClick;
	}

	public void setOrderPositionClick(int orderPositionClick) {
		this.orderPositionClick = orderPositionClick;
	}

	public int getColumnClicked() {
		return columnClicked;
	}

	public void setColumnClicked(int columnClicked, int orderPositionClick) {
		// Both values are set together so that the header suffix and the sort order match.
		this.columnClicked = columnClicked;
		this.orderPositionClick = orderPositionClick;
	}
	
}
