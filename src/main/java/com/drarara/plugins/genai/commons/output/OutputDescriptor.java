/*
 * Builds the list of output field names either from a comma-separated parameter or from the
 * engine's mapped output fields.
 */
package com.drarara.plugins.genai.commons.output;

import com.drarara.engine.extensionpoint.IRowTransformerSetupInfo;

import java.util.List;
import java.util.stream.Stream;

public record OutputDescriptor(String name) {

	public static List<OutputDescriptor> buildOutputDescriptorsFromParameters(IRowTransformerSetupInfo setupInfo) {
		// For example, "a, b ,c" yields the names a, b and c after trimming.
		return Stream.of(setupInfo.getParameterAsString("PARAM_OUTPUT_FIELDS").split(",")).map(String::trim).map(OutputDescriptor::new).toList();
	}

	public static List<OutputDescriptor> buildOutputDescriptorsFromOutputs(IRowTransformerSetupInfo setupInfo) {
		return setupInfo.getMappedOutputFields().stream().map(OutputDescriptor::new).toList();
	}
}
