/*
 * Builds an Azure OpenAI chat model from the row transformer's endpoint, API key and deployment
 * name parameters.
 */
package com.drarara.plugins.genai.commons.factory;

import com.drarara.engine.extensionpoint.IRowTransformerSetupInfo;

import dev.langchain4j.model.azure.AzureOpenAiChatModel;
import dev.langchain4j.model.chat.ChatModel;
import dev.langchain4j.model.chat.request.ResponseFormat;

public class ChatModelFactory {

	public static ChatModel createAzureChatModelFromIRowTransformerSetupInfo(IRowTransformerSetupInfo setupInfo) {
		// The JSON response format matters because Extractor parses each reply as JSON, and a
		// non-JSON reply would make that parse fail.
		return AzureOpenAiChatModel.builder()
				.endpoint(setupInfo.getParameterAsString("PARAM_ENDPOINT"))
				.apiKey(setupInfo.getParameterAsString("PARAM_API_KEY"))
				.deploymentName(setupInfo.getParameterAsString("PARAM_DEPLOYMENT_NAME"))
				.responseFormat(ResponseFormat.JSON)
				.build();
	}
}
