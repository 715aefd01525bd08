/*
 * Test entity that TTable, DataSource and ComparatorSort address by field name, such as
 * "nomeCompleto" or "saldo". Every field is a wrapper type, so any cell can hold null. The default
 * column order the tests rely on is codigo (from Pessoa), nomeCompleto, idade, altura, saldo,
 * nascimento, ativo.
 */
package framework.componente;

import java.util.Calendar;

/**
 * Entidade dos testes, como um chamador a escreve.
 */
public class Cliente extends Pessoa {

	private String nomeCompleto;

	private Integer idade;

	private Float altura;

	private Double saldo;

	private Calendar nascimento;

	private Boolean ativo;

	/**
	 * Leaves every field null; other tests use it for an entity with no values.
	 */
	public Cliente() {
	}

	/**
	 * codigo goes through the inherited setter because the field is private in Pessoa.
	 */
	public Cliente(Integer codigo, String nomeCompleto, Double saldo) {
		setCodigo(codigo);
		this.nomeCompleto = nomeCompleto;
		this.saldo = saldo;
	}

	public String getNomeCompleto() {
		return nomeCompleto;
	}

	public void setNomeCompleto(String nomeCompleto) {
		this.nomeCompleto = nomeCompleto;
	}

	public Integer getIdade() {
		return idade;
	}

	public void setIdade(Integer idade) {
		this.idade = idade;
	}

	public Float getAltura() {
		return altura;
	}

	public void setAltura(Float altura) {
		this.altura = altura;
	}

	public Double getSaldo() {
		return saldo;
	}

	public void setSaldo(Double saldo) {
		this.saldo = saldo;
	}

	public Calendar getNascimento() {
		return nascimento;
	}

	public void setNascimento(Calendar nascimento) {
		this.nascimento = nascimento;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}
}
