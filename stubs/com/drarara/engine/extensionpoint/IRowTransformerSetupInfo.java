// Stand-in for the engine's API.
package com.drarara.engine.extensionpoint;

import java.util.List;

public interface IRowTransformerSetupInfo {
	List<String> getMappedInputFields();

	List<String> getMappedOutputFields();

	String getParameterAsString(String name);
}
