// Stand-in for the engine's API.
package com.drarara.engine.extensionpoint;

public interface IDataRow extends java.util.Map<String, Object> {
}
