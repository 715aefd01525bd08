package framework.componente.table;

import framework.componente.TTable;
import framework.componente.table.sort.ComparatorSort;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import utils.TNumberFormat;

/**
 * Exposes a list of entities as table cells by reflection. A column index is a position in
 * getFields(), so the order of fields decides which property each column shows.
 */
public class DataSource<ENTIDADE> {

	private List<ENTIDADE> dados;

	private Class<?> classe;

	/**
	 * Construtor
	 */
	public DataSource(List<ENTIDADE> dados, Class<?> classe) {
		// The list is kept by reference, so sort and addEmptyObject change the caller's list.
		this.dados = dados;
		this.classe = classe;
	}

	/**
	 * Obtém a lista de dados desta tabela
	 * 
	 * @return List<ENTIDADE>
	 */
	public List<ENTIDADE> getDados() {
		return dados;
	}

	/**
	 * Define a lista de dados desta tabela
	 * 
	 * @param dados
	 */
	public void setDados(List<ENTIDADE> dados) {
		this.dados = dados;
	}

	/**
	 * Método que realiza a contagem de número de linhas da coleção
	 * 
	 * @return int - número de linhas
	 */
	public int countRecords() {
		return dados.size();
	}

	/**
	 * Método que adiciona um objeto vazio (nova instância da classe) a uma
	 * coleção
	 * 
	 */
	public void addEmptyObject() {
		// Needs classe to have an accessible no-argument constructor. If creation fails, nothing
		// is added and only a stack trace is printed.
		try {

			// adiciona o objeto vazio
			dados.add((ENTIDADE) classe.newInstance());

		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Método que obtém o valor de cada célula, formatando de acordo com o
	 * parâmetro 'type'
	 * 
	 * @param linha
	 *            - recebe a coordenada X
	 * @param coluna
	 *            - recebe a coordenada Y
	 * @param type
	 *            - Indica o tipo
	 * 
	 */
	@SuppressWarnings("rawtypes")
	public Object getValue(int linha, int coluna, Integer type) {
		// obtém o objeto da linha em questão
		ENTIDADE e = dados.get(linha);

		// dados fields
		Field[] fields = getFields();

		// Obtém a coleção de métodos
		Method[] methods = e.getClass().getMethods();

		// valor do retorno do get
		Object o = null;

		// roda todos os métodos obtidos
		for (int i = 0; i < methods.length; i++) {

			// se por acaso o nome do get for igual ao nome do método
			if (("get" + fields[coluna].getName().replaceFirst(fields[coluna].getName().charAt(0) + "", fields[coluna].getName().toUpperCase().charAt(0) + "")).equals(methods[i].getName())) {

				// The getter name is "get" plus the field name with its first letter in upper
				// case, so "nome" matches getNome. Getters named "is..." never match, and such a
				// cell reads as null.
				try {
					// invoca o método com o objeto a ser lido
					o = methods[i].invoke(e);

					Class c = fields[coluna].getType();

					if (o == null) {
						return null;
					} else if (c == Double.class) {
						// Double values are returned as text formatted by TNumberFormat with 2 as
						// the decimals argument, not as a Double.
						return TNumberFormat.formateDoubleSemPonto(Double.parseDouble(o.toString()), 2);
					} else if (c == Calendar.class) {
						Calendar calendar = (Calendar) o;

						if (type != null) {
							// DATE gives the date, TIME the time and DATE_TIME both. For example,
							// 5 March 2024 09:07:03 with DATE_TIME gives "05/03/2024 - 09:07:03". Other
							// values leave the Calendar object unformatted.
							switch (type) {
							// data
							case TTable.DATE:
								// Calendar months are zero-based, hence the +1. The year is padded
								// only below 10, so year 987 prints as "987".
								o = ((calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" : "") + calendar.get(Calendar.DAY_OF_MONTH) + "/" + ((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" : "") + (calendar.get(Calendar.MONTH) + 1) + "/" + ((calendar.get(Calendar.YEAR) < 10 ? "0" : "")) + (calendar.get(Calendar.YEAR)));
								break;
							// hora
							case TTable.TIME:
								o = (((calendar.get(Calendar.HOUR_OF_DAY)) < 10 ? "0" : "")) + (calendar.get(Calendar.HOUR_OF_DAY)) + ":" + ((calendar.get(Calendar.MINUTE) < 10 ? "0" : "")) + (calendar.get(Calendar.MINUTE)) + ":" + ((calendar.get(Calendar.SECOND) < 10 ? "0" : "")) + (calendar.get(Calendar.SECOND));
								break;
							// data-hora
							case TTable.DATE_TIME:
								o = ((calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" : "") + calendar.get(Calendar.DAY_OF_MONTH) + "/" + ((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" : "") + (calendar.get(Calendar.MONTH) + 1) + "/" + ((calendar.get(Calendar.YEAR) < 10 ? "0" : "")) + (calendar.get(Calendar.YEAR)) + " - " + (((calendar.get(Calendar.HOUR_OF_DAY)) < 10 ? "0" : "")) + (calendar.get(Calendar.HOUR_OF_DAY)) + ":" + ((calendar.get(Calendar.MINUTE) < 10 ? "0" : "")) + (calendar.get(Calendar.MINUTE)) + ":" + ((calendar.get(Calendar.SECOND) < 10 ? "0" : "")) + (calendar.get(Calendar.SECOND)));
								break;
							}
						} else if (calendar != null) {
							// With no type given, Calendar values are shown as the date only.
							o = ((calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" : "") + calendar.get(Calendar.DAY_OF_MONTH) + "/" + ((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" : "") + (calendar.get(Calendar.MONTH) + 1) + "/" + ((calendar.get(Calendar.YEAR) < 10 ? "0" : "")) + (calendar.get(Calendar.YEAR)));
						}
					}

					// Values that are neither Double nor Calendar are returned as the getter gave
					// them.
					return o;
				} catch (Exception e1) {
					e1.printStackTrace();
				}

			}

		}

		// Reached when no public getter matches the field or its invocation fails.
		return null;
	}

	/**
	 * 
	 * Obtém a classe que está sendo utilizada nesta lista
	 * 
	 * @return Class<?>
	 */
	public Class<?> getClasse() {
		return classe;
	}

	/**
	 * 
	 * Define a classe que será utilizada nesta lista
	 * 
	 * @param classe
	 */
	public void setClasse(Class<?> classe) {
		this.classe = classe;
	}

	/**
	 * 
	 * Obtém os campos da classe que está sendo utilizada nesta lista
	 * 
	 * @return Field[]
	 */
	@SuppressWarnings("unused")
	public Field[] getFields() {

		ENTIDADE e = null;

		try {
			// A throwaway instance is built only to read the class's fields, so the same
			// no-argument constructor is required.
			e = (ENTIDADE) getClasse().newInstance();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// dados fields
		Field[] fieldsSub = e.getClass().getDeclaredFields();

		// dados fields
		Field[] fieldsSuper = e.getClass().getSuperclass().getDeclaredFields();

		// Only the direct superclass is included; fields of classes further up never become
		// columns.
		Field[] fields = new Field[fieldsSub.length + fieldsSuper.length];

		int index = 0;

		// Superclass fields come first, then the subclass's own fields. Columns are numbered in
		// this order.
		for (Field f : fieldsSuper) {
			fields[index++] = f;
		}

		for (Field f : fieldsSub) {
			fields[index++] = f;
		}

		e = null;

		return fields;

	}

	/**
	 * Método que define um valor a uma célula, formatando de acordo com o
	 * parâmetro 'type'
	 * 
	 * @param object
	 *            - valor a ser setado
	 * @param linha
	 *            - recebe a coordenada X
	 * @param coluna
	 *            - recebe a coordenada Y
	 * @param type
	 *            - tipo do campo
	 * 
	 */
	public void setValueAt(Object object, int linha, int coluna, Integer type) {

		// obtém o objeto da linha em questão
		ENTIDADE e = dados.get(linha);

		// dados fields
		Field[] fields = getFields();

		// Obtém a coleção de métodos
		Method[] methods = e.getClass().getMethods();

		// roda todos os métodos obtidos
		for (int i = 0; i < methods.length; i++) {

			// se por acaso o nome do set for igual ao nome do método
			if (("set" + fields[coluna].getName().replaceFirst(fields[coluna].getName().charAt(0) + "", fields[coluna].getName().toUpperCase().charAt(0) + "")).equals(methods[i].getName())) {

				try {
					Class c = fields[coluna].getType();

					// A null or empty input leaves the property unchanged.
					if (object == null || object.toString().equals("")) {
						return;
					} else if (c == Integer.class) {
						object = Integer.parseInt(String.valueOf(object));
					} else if (c == Float.class) {
						object = Float.parseFloat(String.valueOf(object));
					} else if (c == Double.class) {
						// The text is passed through TNumberFormat's comma-to-dot conversion
						// before it is parsed as a Double.
						object = Double.parseDouble(TNumberFormat.doubleVirgulaToDoublePonto(String.valueOf(object)));
					} else if (c == Boolean.class) {
						object = Boolean.parseBoolean(String.valueOf(object));
					} else if (c == List.class) {
						object = object.toString();
					} else if (c == Calendar.class) {
						// calendario
						Calendar calendar = Calendar.getInstance();

						String[] v, partes;
						int d, m, a, hora, min, seg;

						// se possui o tipo definido
						if (type != null) {
							switch (type) {
							// data
							case TTable.DATE:
								// Expects "dd/MM/yyyy". For example, "05/03/2024" gives
								// GregorianCalendar(2024, 2, 5), with the month minus 1 because
								// Calendar months are zero-based.
								v = String.valueOf(object).split("/");
								d = Integer.parseInt(v[0]);
								m = Integer.parseInt(v[1]);
								a = Integer.parseInt(v[2]);
								calendar = new GregorianCalendar(a, m - 1, d);
								break;
							// hora
							case TTable.TIME:
								// Only hour, minute and second are set; the date and milliseconds
								// stay those of the current moment.
								v = String.valueOf(object).split(":");
								hora = Integer.parseInt(v[0]);
								min = Integer.parseInt(v[1]);
								seg = Integer.parseInt(v[2]);
								calendar.set(Calendar.HOUR_OF_DAY, hora);
								calendar.set(Calendar.MINUTE, min);
								calendar.set(Calendar.SECOND, seg);
								break;
							// data-hora
							case TTable.DATE_TIME:
								// Expects "dd/MM/yyyy - HH:mm:ss", the same text getValue produces
								// for DATE_TIME.
								partes = String.valueOf(object).split("-");
								v = partes[0].trim().split("/");
								d = Integer.parseInt(v[0]);
								m = Integer.parseInt(v[1]);
								a = Integer.parseInt(v[2]);

								v = partes[1].trim().split(":");

								hora = Integer.parseInt(v[0]);
								min = Integer.parseInt(v[1]);
								seg = Integer.parseInt(v[2]);
								calendar = new GregorianCalendar(a, m - 1, d, hora, min, seg);
								break;
							// An unknown type is parsed as a date only.
							default:
								// data
								v = String.valueOf(object).split("/");
								d = Integer.parseInt(v[0]);
								m = Integer.parseInt(v[1]);
								a = Integer.parseInt(v[2]);
								calendar = new GregorianCalendar(a, m - 1, d);
								break;
							}
						} else {
							// data
							v = String.valueOf(object).split("/");
							d = Integer.parseInt(v[0]);
							m = Integer.parseInt(v[1]);
							a = Integer.parseInt(v[2]);
							calendar = new GregorianCalendar(a, m - 1, d);
						}

						object = calendar;

					}

					// define o objeto a ser setado
					methods[i].invoke(e, object);
				} catch (Exception e1) {
					// Parse errors, missing parts and reflection failures land here and leave the
					// property unchanged.
					e1.printStackTrace();
				}

			}

		}

	}

	/**
	 * 
	 * Obtém a classe que corresponde ao nome da coluna passada
	 * 
	 * @param column
	 * @return Class<?>
	 */
	public Class<?> getClass(String column) {

		// dados fields
		Field[] fields = getFields();

		for (int i = 0; i < fields.length; i++) {

			// Matches by exact field name, including fields of the direct superclass.
			if (fields[i].getName().equals(column))
				return fields[i].getType();
		}

		// An unknown column falls back to String.class, and that is the type handed to the
		// comparator.
		return String.class;
	}

	/**
	 * Método que ordena a coluna passada
	 * 
	 * @param column
	 *            - coluna a ser ordenada
	 */
	public void sort(String column) {
		// comparator
		ComparatorSort<ENTIDADE> cs = new ComparatorSort<ENTIDADE>(column, getClass(column));

		// ordena a lista
		Collections.sort(dados, cs);

	}

	/**
	 * Método que ordena a coluna passada
	 * 
	 * @param column
	 *            - coluna a ser ordenada
	 */
	public void sort(String column, int typeSort) {
		// comparator
		ComparatorSort<ENTIDADE> cs = new ComparatorSort<ENTIDADE>(column, getClass(column), typeSort);

		// ordena a lista
		Collections.sort(dados, cs);

	}

}
