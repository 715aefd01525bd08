/*
 * Exercises TTable through its own API and the JTable it wraps. Before each test it loads three
 * clients: Ana with saldo 1234.5 and a birth timestamp, Bruno with 30.0, and Carla with a null
 * saldo. Tests check titles, formatted cell text, header-click sorting, edits written back into
 * the same entity list, look settings, footer, selection and row appending. Helpers at the end
 * read cells through the JTable renderer path and simulate header clicks and down-arrow presses by
 * delivering events.
 */
package framework.componente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import framework.componente.table.editor.ComboCellEditor;
import framework.componente.table.editor.DoubleCellEditor;
import framework.componente.table.editor.IntegerCellEditor;
import framework.componente.table.renderer.TableCellRenderer;
import framework.componente.table.renderer.TableTitleRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import org.junit.Before;
import org.junit.Test;

/**
 * A TTable como um chamador a usa.
 */
public class TTableTest {

	private List<Cliente> dados;

	private TTable<Cliente> tabela;

	private JTable jt;

	/**
	 * Runs before every test, so each test starts with fresh entities and a fresh table.
	 */
	@Before
	public void monta() {
		Cliente ana = new Cliente(1, "Ana", 1234.5);
		// Month 2 is March, which gives the 05/03/2024 and 09:07:03 texts checked below.
		ana.setNascimento(new GregorianCalendar(2024, 2, 5, 9, 7, 3));
		// Copied into an ArrayList because Arrays.asList is fixed-size, and acrescentaLinha grows
		// this very list.
		dados = new ArrayList<Cliente>(Arrays.asList(ana, new Cliente(2, "Bruno", 30.0), new Cliente(3, "Carla", null)));
		tabela = new TTable<Cliente>(Cliente.class);
		tabela.refreshData(dados);
		jt = tabela.getTable();
	}

	@Test
	public void listEntities() {
		// Seven columns, one per field, with titles made from field names, as "nomeCompleto"
		// becomes "Nome completo".
		assertEquals(7, jt.getColumnCount());
		assertEquals("Codigo", jt.getColumnName(0));
		assertEquals("Nome completo", jt.getColumnName(1));
		assertEquals(1, jt.getValueAt(0, 0));
		assertEquals("Ana", jt.getValueAt(0, 1));
		// Double cells show two decimals with a comma and no thousands dot. Column 5 is
		// nascimento, shown as a date until setType switches its format.
		assertEquals("1234,50", jt.getValueAt(0, 4));
		assertEquals("05/03/2024", jt.getValueAt(0, 5));
		tabela.setType("nascimento", TTable.TIME);
		assertEquals("09:07:03", jt.getValueAt(0, 5));
		tabela.setType("nascimento", TTable.DATE_TIME);
		assertEquals("05/03/2024 - 09:07:03", jt.getValueAt(0, 5));
		// The footer counts the three loaded rows.
		assertEquals("Registros: 3", rodape());
	}

	@Test
	public void chooseColumns() {
		tabela.setColumnName("nomeCompleto", "Nome");
		assertEquals("Nome", jt.getColumnName(1));
		// Removing idade shifts later columns left, so Altura moves from index 3 to 2.
		tabela.removeColumn("idade");
		assertEquals(6, jt.getColumnCount());
		assertEquals("Altura", jt.getColumnName(2));
		// setColumns replaces the whole column list; addColumn then appends, with an optional
		// title.
		tabela.setColumns(Arrays.asList("codigo", "nomeCompleto"));
		assertEquals(2, jt.getColumnCount());
		tabela.addColumn("idade");
		tabela.addColumn("saldo", "Saldo R$");
		assertEquals("Idade", jt.getColumnName(2));
		assertEquals("1234,50", jt.getValueAt(0, 3));
		// Moving saldo to 0 pushes codigo and nomeCompleto right, so "Ana" is now in column 2.
		tabela.setPositionColumn("saldo", 0);
		assertEquals("Saldo R$", jt.getColumnName(0));
		assertEquals("Ana", jt.getValueAt(0, 2));
		tabela.setColumnWidth(0, 120);
		TableColumn coluna = jt.getColumnModel().getColumn(0);
		assertEquals(120, coluna.getPreferredWidth());
		// A fixed width also turns off resizing for that column.
		assertFalse(coluna.getResizable());
	}

	@Test
	public void sortByClickingTitle() {
		// The first click sorts ascending and marks the title. Carla's null saldo comes first.
		clica(4);
		assertEquals("Saldo (ASC)", jt.getColumnName(4));
		assertEquals(Arrays.asList(null, "30,00", "1234,50"), coluna(4));
		clica(4);
		assertEquals("Saldo (DESC)", jt.getColumnName(4));
		assertEquals(Arrays.asList("1234,50", "30,00", null), coluna(4));
		// With title sorting off, clicking Nome completo leaves its title unmarked and the Saldo
		// mark stays.
		tabela.sortByTitle(false);
		clica(1);
		assertEquals("Nome completo", jt.getColumnName(1));
		assertEquals("Saldo (DESC)", jt.getColumnName(4));
		// com o Saldo arrastado para o começo, o clique no título dele ordena o Saldo
		tabela.sortByTitle(true);
		jt.moveColumn(4, 0);
		// The click lands on view column 0, where Saldo now sits, so the sort must follow the
		// moved column rather than its old position.
		clica(0);
		assertEquals(Arrays.asList(null, "30,00", "1234,50"), coluna(4));
	}

	@Test
	public void editCells() {
		tabela.setEditable(true);
		// With editing on, selecting the cell opens its editor. For saldo this is a
		// DoubleCellEditor whose field shows four decimals, all selected.
		jt.changeSelection(0, 4, false, false);
		assertTrue(jt.getCellEditor() instanceof DoubleCellEditor);
		TTextField campo = (TTextField) jt.getEditorComponent();
		assertEquals("1234,5000", campo.getSelectedText());
		campo.setText("99,9");
		jt.getCellEditor().stopCellEditing();
		// Stopping the edit parses the text and writes it into the entity held in dados.
		assertEquals(99.9, dados.get(0).getSaldo(), 0);
		jt.changeSelection(0, 2, false, false);
		((JTextField) jt.getEditorComponent()).setText("41");
		jt.getCellEditor().stopCellEditing();
		assertEquals(Integer.valueOf(41), dados.get(0).getIdade());
		jt.changeSelection(0, 1, false, false);
		((JTextField) jt.getEditorComponent()).setText("");
		jt.getCellEditor().stopCellEditing();
		// An empty text leaves the name as it was instead of clearing it.
		assertEquals("Ana", dados.get(0).getNomeCompleto());
		tabela.setEditable(false);
		// A per-column flag turns one column back on after the table-wide switch turned all
		// columns off.
		tabela.setEditable("nomeCompleto", true);
		assertTrue(jt.isCellEditable(0, 1));
		assertFalse(jt.isCellEditable(0, 0));
	}

	@Test
	public void look() {
		Font fonte = new Font("Dialog", Font.BOLD, 14);
		tabela.setFontData(fonte);
		tabela.setTextColor(Color.BLUE);
		tabela.setBackgroundColor(Color.GREEN);
		tabela.setSelectionBackgroundColor(Color.BLACK);
		tabela.setSelectionTextColor(Color.RED);
		tabela.activeToolTipText(true);
		tabela.setHorizontalAlignment("saldo", SwingConstants.RIGHT);
		// celula goes through prepareRenderer, so the font, colors, alignment and tooltip set
		// above all apply.
		JLabel celula = celula(0, 4);
		assertEquals(fonte, celula.getFont());
		assertEquals(Color.BLUE, celula.getForeground());
		assertEquals(Color.GREEN, celula.getBackground());
		assertEquals(SwingConstants.RIGHT, celula.getHorizontalAlignment());
		assertEquals("1234,50", celula.getToolTipText());
		// The alignment was set only for saldo, so other columns stay left-aligned until the
		// table-wide setHorizontalAlignment below.
		assertEquals(SwingConstants.LEFT, celula(0, 1).getHorizontalAlignment());
		tabela.setHorizontalAlignment(SwingConstants.CENTER);
		assertEquals(SwingConstants.CENTER, celula(0, 1).getHorizontalAlignment());
		// Once row 0 is selected, the selection colors set above replace the normal ones.
		jt.setRowSelectionInterval(0, 0);
		celula = celula(0, 1);
		assertEquals(Color.BLACK, celula.getBackground());
		assertEquals(Color.RED, celula.getForeground());
		// sem cores de seleção próprias, o renderizador usa as da tabela
		assertEquals(jt.getSelectionBackground(), new TableCellRenderer().getTableCellRendererComponent(jt, "x", true, false, 0, 0).getBackground());
		tabela.setRowHeight(30);
		assertEquals(30, jt.getRowHeight());

		Font fonteTitulo = new Font("Serif", Font.ITALIC, 16);
		tabela.setTextColorTitleHeader(Color.MAGENTA);
		tabela.setFontTitleHeader(fonteTitulo);
		tabela.setHeightTitleHeader(40);
		JTableHeader cabecalho = jt.getTableHeader();
		JLabel titulo = (JLabel) cabecalho.getDefaultRenderer().getTableCellRendererComponent(jt,
				jt.getColumnModel().getColumn(1).getHeaderValue(), false, false, -1, 1);
		assertTrue(titulo instanceof TableTitleRenderer);
		assertEquals("Nome completo", titulo.getText());
		assertEquals(Color.MAGENTA, titulo.getForeground());
		assertEquals(fonteTitulo, titulo.getFont());
		// The header's preferred height follows setHeightTitleHeader.
		assertEquals(40, cabecalho.getPreferredSize().height);
	}

	@Test
	public void footer() {
		tabela.setFooter(false);
		tabela.refreshData(new ArrayList<Cliente>(dados.subList(0, 2)));
		// While the footer is off, a reload keeps it hidden. Turning it on takes effect at
		// refresh, and the count then shows the two-row list.
		assertFalse(tabela.getPanelFooter().isVisible());
		tabela.setFooter(true);
		tabela.refresh();
		assertTrue(tabela.getPanelFooter().isVisible());
		assertEquals("Registros: 2", rodape());
	}

	@Test
	public void getSelecionado() {
		// With no selection the result is null. Selecting row 1 returns the very entity object
		// from dados, not a copy.
		assertNull(tabela.getSelecionado());
		jt.setRowSelectionInterval(1, 1);
		assertSame(dados.get(1), tabela.getSelecionado());
	}

	@Test
	public void acrescentaLinha() {
		tabela.setAcrescentaLinha(true);
		jt.setRowSelectionInterval(1, 1);
		// Down on a row that isn't the last adds nothing. On the last row with appending on, a new
		// entity with empty fields is added to dados.
		teclaParaBaixo();
		assertEquals(3, dados.size());
		jt.setRowSelectionInterval(2, 2);
		teclaParaBaixo();
		assertEquals(4, dados.size());
		assertNull(dados.get(3).getNomeCompleto());
		tabela.setAcrescentaLinha(false);
		jt.setRowSelectionInterval(3, 3);
		// With appending off, down on the last row adds no entity.
		teclaParaBaixo();
		assertEquals(4, dados.size());
	}

	@Test
	public void editorsOnColumn() {
		tabela.setEditable(true);
		// An editor set on a TableColumn is used for that column instead of the table's default.
		jt.getColumnModel().getColumn(1).setCellEditor(new ComboCellEditor(new String[] { "Ana", "Beatriz" }));
		jt.getColumnModel().getColumn(2).setCellEditor(new IntegerCellEditor());
		jt.editCellAt(0, 1);
		JComboBox<?> combo = (JComboBox<?>) jt.getEditorComponent();
		assertEquals(2, combo.getItemCount());
		// The combo refuses an item outside its list and keeps "Ana". Choosing "Beatriz" reaches
		// the entity without stopCellEditing.
		combo.setSelectedItem("Zeca");
		assertEquals("Ana", combo.getSelectedItem());
		combo.setSelectedItem("Beatriz");
		assertEquals("Beatriz", dados.get(0).getNomeCompleto());
		jt.editCellAt(0, 2);
		TTextField campo = (TTextField) jt.getEditorComponent();
		assertEquals(TTextField.INTEGER, campo.getTipoDado());
		// digita types one character at a time, so the INTEGER filter drops the letter and 42 is
		// stored.
		TTextFieldTest.digita(campo, "4a2");
		jt.getCellEditor().stopCellEditing();
		assertEquals(Integer.valueOf(42), dados.get(0).getIdade());
	}

	private String rodape() {
		return ((JLabel) tabela.getPanelFooter().getComponent(0)).getText();
	}

	private JLabel celula(int linha, int coluna) {
		return (JLabel) jt.prepareRenderer(jt.getCellRenderer(linha, coluna), linha, coluna);
	}

	private List<Object> coluna(int coluna) {
		List<Object> valores = new ArrayList<Object>();
		for (int linha = 0; linha < jt.getRowCount(); linha++) {
			valores.add(jt.getValueAt(linha, coluna));
		}
		return valores;
	}

	/** Um clique do usuário no título da coluna. */
	private void clica(int coluna) {
		JTableHeader cabecalho = jt.getTableHeader();
		// One pixel inside the title rectangle of that view column, sent as a single BUTTON1
		// click.
		int x = cabecalho.getHeaderRect(coluna).x + 1;
		cabecalho.dispatchEvent(new MouseEvent(cabecalho, MouseEvent.MOUSE_CLICKED, 0, 0, x, 1, 1, false, MouseEvent.BUTTON1));
	}

	private void teclaParaBaixo() {
		// The listeners are called directly rather than by posting the event, so no focus or
		// visible window is needed.
		KeyEvent evento = new KeyEvent(jt, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : jt.getKeyListeners()) {
			l.keyPressed(evento);
		}
	}
}
