package org.valnoria.fir;

import org.valnoria.fir.model.config.NetworkLane;

public final class BuildConfig {
  public static final String APPLICATION_ID = "org.valnoria.fir";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 33355;

  public static final String VERSION_NAME = "2.9.1-(33355.2703100)";

  public static final boolean DEBUG = false;

  public static final String FILE_PROVIDER = "org.valnoria.fir.fileprovider";

  public static final String OAUTH_SCHEME = "firauth";

  public static final NetworkLane DEFAULT_NETWORK_LANE = NetworkLane.PROD;

  public static final String USER_AGENT_APP_NAME = "AndroidFIR";

  public static final String SCHEMA_PATH = "schemas";

  public static final String AAS = "V0hoVGJHdHNiVjlYWldGaVpVSkxiR0pmVUV4cVpra3lha0ZqV1VWRk5XOTBkRlE1T1V4UGNIVnVaVzk1TjNGUVNUWjFUR1ppTm1kWlVIRmlhbFIwVVE9PQ==";

  public static final String AAC = "TUc5aE1XMXpNVGhvYVhKaldtMWtTVEF6TlRnPQ==";

  public static final String AUC = "TUc5aE1XMXpNRzR4WkRVeldIWlVjSGN6TlRnPQ==";

  public static final long BUILD_TIME = 1770741385760L;

  public static final boolean ENCRYPT_DATABASE = false;
}
