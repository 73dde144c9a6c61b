package io.vina;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "io.vina";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 21200;
  public static final String VERSION_NAME = "2.1.2";
  public static final String ENDPOINT = "https://api.service.example/api/v1/";
  public static final String FILE_PROVIDER_SUFFIX = "fileprovider";
}
