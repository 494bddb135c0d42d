// Stand-in for the engine's API.
package com.drarara.engine.extensionpoint;

import java.util.List;

public interface IRowTransformer {
	void setUp(IRowTransformerSetupInfo setupInfo);

	List<IDataRow> transform(List<IDataRow> dataRowsBatch);

	void tearDown();
}
