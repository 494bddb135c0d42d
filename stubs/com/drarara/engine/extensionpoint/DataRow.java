// Stand-in for the engine's API.
package com.drarara.engine.extensionpoint;

public class DataRow extends java.util.HashMap<String, Object> implements IDataRow {
}
