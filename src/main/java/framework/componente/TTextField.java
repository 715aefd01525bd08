/*
 * A text field whose input goes through a CustomDocument holding the length limit, case and
 * data-type rules. It highlights itself while it has focus, and Enter moves focus forward as Tab
 * does. For the numeric types, setText reformats the value through TNumberFormat with 4 decimals,
 * and getText passes the raw text through TNumberFormat.doubleVirgulaToDoublePonto. HORA_MIN_SEG
 * fields are limited to 8 characters and can be read as a Calendar.
 */
package framework.componente;

import framework.componente.text.CustomDocument;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTextField;

import utils.TDateFormat;
import utils.TNumberFormat;

public class TTextField extends JTextField implements FocusListener {

	private static final long serialVersionUID = 8378532523023102384L;

	/**
	 * Field initializers run before the constructor body, so the document is ready when
	 * setDocument and setTipoDado use it. Every limit, case and type setting is stored there.
	 */
	private CustomDocument document = new CustomDocument();
	
	private boolean formatacaoPadrao = true;

	public static final int DOUBLE = 1;

	public static final int INTEGER = 2;
	
	public static final int FLOAT = 3;
	
	public static final int DOUBLE_NEGATIVO = 4;

	public static final int HORA_MIN_SEG = 5;

	public TTextField() {
		setDocument(document);
		addFocusListener(this);
		trocarTabPorEnter();
	}
	
	public TTextField(int tipo) {
		setDocument(document);
		addFocusListener(this);
		setTipoDado(tipo);
		trocarTabPorEnter();
	}
	
	private void trocarTabPorEnter(){
 		// The set from getFocusTraversalKeys cannot be modified, so it is copied before Enter with
 		// no modifiers is added to it.
 		Set conj = new HashSet(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		conj.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, conj);
	}

	
	public int getLimite() {
		return document.getLimite();
	}

	public void setLimite(int limite) {
		document.setLimite(limite);
	}

	public boolean isUpperCase() {
		return document.isUpperCase();
	}

	public void setUpperCase(boolean upperCase) {
		document.setUpperCase(upperCase);
	}

	public boolean isLowerCase() {
		return document.isLowerCase();
	}

	public void setLowerCase(boolean lowerCase) {
		document.setLowerCase(lowerCase);
	}

	public boolean isLimitado() {
		return document.isLimitado();
	}

	public void setLimitado(boolean limitado) {
		document.setLimitado(limitado);
	}

	/**
	 * Selecting all the text lets new typing replace the old value. Read-only and disabled fields
	 * keep their look.
	 */
	@Override
	public void focusGained(FocusEvent e) {
		if(isEditable() && isEnabled()){
			this.setBackground(new Color(255,255,192));
			this.setFont(new Font("tahoma", Font.BOLD, 11));
			setSelectionStart(0);
			setSelectionEnd(getText().length());
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
		if(isEditable() && isEnabled()){
			this.setBackground(Color.WHITE);
			this.setFont(new Font("tahoma", Font.PLAIN, 11));
		}
	}
	
	public int getTipoDado() {
		return document.getTipoDado();
	}

	/**
	 * Only HORA_MIN_SEG changes the limit, forcing 8 characters with the limit on. Other types
	 * keep whatever limit is already set.
	 */
	public void setTipoDado(int tipoDado) {
		document.setTipoDado(tipoDado);
		switch (tipoDado) {
			case HORA_MIN_SEG:
				document.setLimite(8);
				document.setLimitado(true);
				break;
		}
	}
	
	/**
	 * For the numeric types, empty text stays empty without parsing. With formatacaoPadrao off,
	 * the text is stored as given. A null t throws NullPointerException here, and text that does
	 * not parse as a number throws NumberFormatException.
	 */
	public void setText(String t) {
		switch (getTipoDado()) {
			case DOUBLE:
			case FLOAT:
			case DOUBLE_NEGATIVO:
				if (!t.equals("")) {
					if(formatacaoPadrao)
						super.setText(TNumberFormat.formateDoubleSemPonto(
								Double.parseDouble(TNumberFormat
										.doubleVirgulaToDoublePonto(t)), 4));
					else super.setText(t);
				} else
					super.setText("");
				break;
			default:
				super.setText(t);
		}
	}

	public String getText() {
		switch (getTipoDado()) {
			case DOUBLE:
			case FLOAT:
			case DOUBLE_NEGATIVO:
				return TNumberFormat.doubleVirgulaToDoublePonto(super.getText());
		}
		return super.getText();
	}

	/**
	 * Only disabling changes the background. Re-enabling keeps the disabled color until a focus
	 * event restyles the field.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if(!enabled){
			setBackground(new Color(236, 233, 216));
		}
		
	}
	
	/**
	 * Returns null for every type other than HORA_MIN_SEG.
	 */
	public Calendar getCalendar(){
		switch (getTipoDado()) {
		case HORA_MIN_SEG:
			return TDateFormat.horaMinSegToCalendar(getText());
		}
		return null;
	}

	public boolean isFormatacaoPadrao() {
		return formatacaoPadrao;
	}
	
	public void setFormatacaoPadrao(boolean formatacaoPadrao) {
		this.formatacaoPadrao = formatacaoPadrao;
	}
	
	/**
	 * Turns null into "", so setText never receives null from here.
	 */
	public void alterarTexto(Object obj){
		if(obj != null)
			setText(obj.toString());
		else
			setText("");
	}
}
