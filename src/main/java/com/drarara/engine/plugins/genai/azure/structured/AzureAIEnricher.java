/*
 * Enriches data rows with structured output from an Azure chat model: each row is passed to an
 * extractor that setUp builds from the chat model, a deployment name and output descriptors. setUp
 * must run before transform, which uses that extractor for every row. The descriptors come from
 * configured outputs or from parameters, depending on which prompt input is mapped.
 */
package com.drarara.engine.plugins.genai.azure.structured;

import com.drarara.engine.extensionpoint.DataRow;
import com.drarara.engine.extensionpoint.IDataRow;
import com.drarara.engine.extensionpoint.IRowTransformer;
import com.drarara.engine.extensionpoint.IRowTransformerSetupInfo;
import com.drarara.plugins.genai.commons.Extractor;
import com.drarara.plugins.genai.commons.factory.ChatModelFactory;
import com.drarara.plugins.genai.commons.output.OutputDescriptor;

import dev.langchain4j.model.chat.ChatModel;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AzureAIEnricher implements IRowTransformer {

	private static final Logger logger = LoggerFactory.getLogger(AzureAIEnricher.class);

	private Extractor aiExtractor;

    @Override
	public void setUp(IRowTransformerSetupInfo setupInfo) {
		final var chatModel = buildChatModelFromParameters(setupInfo);

		// Stays empty when neither prompt input is mapped.
		List<OutputDescriptor> outputDescriptors = List.of();
		// The advanced prompt wins: if both inputs are mapped, descriptors come from the
		// configured outputs, not the parameters.
		if (setupInfo.getMappedInputFields().contains("IN_ADVANCED_USER_PROMPT")) {
			outputDescriptors = OutputDescriptor.buildOutputDescriptorsFromOutputs(setupInfo);
		} else if (setupInfo.getMappedInputFields().contains("IN_USER_PROMPT")) {
			outputDescriptors = OutputDescriptor.buildOutputDescriptorsFromParameters(setupInfo);
		}

		aiExtractor = new Extractor(setupInfo.getParameterAsString("PARAM_DEPLOYMENT_NAME"), chatModel,	outputDescriptors);
    }

    private ChatModel buildChatModelFromParameters(final IRowTransformerSetupInfo setupInfo) {
		logger.debug("Setting up AzureAIEnricher");
		return ChatModelFactory.createAzureChatModelFromIRowTransformerSetupInfo(setupInfo);
	}

    @Override
    public List<IDataRow> transform(List<IDataRow> dataRowsBatch) {
		// Output keeps input order with one row per input row, and an empty batch yields an empty
		// list.
		List<IDataRow> outputDataRowList = new ArrayList<>();

		for (IDataRow inputRow : dataRowsBatch) {
			outputDataRowList.add(transformOneRow(inputRow));
		}

		return outputDataRowList;
	}

    private DataRow transformOneRow(IDataRow dataRow) {
		return aiExtractor.transformOneRowFromStructuredEnricher(dataRow);
	}

    /**
     * Nothing is released here.
     */
    @Override
    public void tearDown() {
        // NoOp
    }

}
