/*
 * Persisted record of one translation, mapped by ORMLite onto the history table: the source text,
 * the translated text, and the source and target languages. The getters and setters read and write
 * the public column fields directly. The four-argument constructor fills every column except the
 * id.
 */
package com.zenvavio.kamuskutranslator.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "history")
public class History implements Serializable {
	
	private static final long serialVersionUID = -222864131214757024L;

	/**
	 * Stays null until the row is created, when ORMLite fills it from the generated key.
	 * fetchLatest sorts on this value.
	 */
	@DatabaseField(generatedId=true, columnName="id")
	public Long id;

	@DatabaseField(columnName="source")
	public String source;

	@DatabaseField(columnName="translate")
	public String translate;
	
	@DatabaseField(columnName="fromlang")
	public String fromlang;
	
	@DatabaseField(columnName="tolang")
	public String tolang;
	
	/**
	 * ORMLite needs this no-argument constructor to build objects for rows it reads from the
	 * table.
	 */
	public History(){

	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSourceText() {
		return source;
	}

	public void setSourceText(String sourceText) {
		this.source = sourceText;
	}

	public String getTranslateText() {
		return translate;
	}

	public void setTranslateText(String translateText) {
		this.translate = translateText;
	}

	public String getFromLanguange() {
		return fromlang;
	}

	public void setFromLanguange(String fromLanguange) {
		this.fromlang = fromLanguange;
	}

	public String getToLanguange() {
		return tolang;
	}

	public void setToLanguange(String toLanguange) {
		this.tolang = toLanguange;
	}

	public History(String source,String translate, String from, String toLanguange){
		this.source = source;
		this.translate = translate;
		fromlang = from;
		tolang = toLanguange;
	}
}
