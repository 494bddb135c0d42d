/*
 * Enriches one data row by asking the chat model for a JSON object keyed by the output field
 * names, then copies the input row and adds each named value to it.
 */
package com.drarara.plugins.genai.commons;

import com.drarara.engine.extensionpoint.DataRow;
import com.drarara.engine.extensionpoint.IDataRow;
import com.drarara.plugins.genai.commons.output.OutputDescriptor;

import dev.langchain4j.internal.Json;
import dev.langchain4j.model.chat.ChatModel;

import java.util.List;
import java.util.Map;

public record Extractor(String deploymentName, ChatModel chatModel, List<OutputDescriptor> outputDescriptors) {

	public DataRow transformOneRowFromStructuredEnricher(IDataRow dataRow) {
		// The advanced prompt is used whenever its key is present, even with a null value.
		final var prompt = dataRow.getOrDefault("IN_ADVANCED_USER_PROMPT", dataRow.get("IN_USER_PROMPT"));
		final var names = outputDescriptors.stream().map(OutputDescriptor::name).toList();
		final var answer = Json.fromJson(chatModel.chat(prompt + "\nAnswer in JSON with the keys " + names), Map.class);
		final var outputRow = new DataRow();
		outputRow.putAll(dataRow);
		for (String name : names) {
			// A name missing from the JSON answer is still written, as null.
			outputRow.put(name, answer.get(name));
		}
		return outputRow;
	}
}
