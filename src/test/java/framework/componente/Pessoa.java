package framework.componente;

/**
 * Superclasse da entidade dos testes: o seu campo vem antes dos da subclasse.
 */
public class Pessoa {

	private Integer codigo;

	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}
}
