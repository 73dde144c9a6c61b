/*
 * Combines several plugins into one so that GoogleClient can drive them as a single Plugin.
 * Builder configuration and the connected event go to every plugin in insertion order, while
 * activity and permission results stop at the first plugin that returns true.
 */
package io.vina.googleclient;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PluginContainer implements GoogleClient.Plugin {

    private final List<GoogleClient.Plugin> mPlugins;
    private GoogleClient.Logger mLogger;

    /**
     * Copies the collection into a new list, and rejects null entries with a NullPointerException
     * before any container is made.
     */
    public static GoogleClient.Plugin create(@NonNull Collection<GoogleClient.Plugin> plugins) {
        List<GoogleClient.Plugin> clientPlugins = new ArrayList<GoogleClient.Plugin>(plugins.size());

        for (GoogleClient.Plugin plugin : plugins) {
            if (plugin == null) {
                throw new NullPointerException("Cannot add null plugin");
            }

            clientPlugins.add(plugin);
        }

        return new PluginContainer(clientPlugins);
    }

    private PluginContainer(List<GoogleClient.Plugin> plugins) {
        mPlugins = plugins;
    }

    @Override
    public void configureBuilder(@NonNull GoogleApiClient.Builder builder) {
        // Every plugin adds its APIs to the same builder, so the built client carries all of them.
        for (GoogleClient.Plugin plugin : mPlugins) {
            plugin.configureBuilder(builder);
        }
    }

    @Override
    public void onGoogleApiClientConnected(@NonNull GoogleClient googleClient, @NonNull GoogleApiClient googleApiClient) {
        // Captured on connect, so logger returns null until the client has connected at least
        // once.
        mLogger = googleClient.logger();

        for (GoogleClient.Plugin plugin : mPlugins) {
            plugin.onGoogleApiClientConnected(googleClient, googleApiClient);
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, boolean resultOk) {
        // Stops at the first plugin that returns true, so later plugins never see that result.
        for (GoogleClient.Plugin plugin : mPlugins) {
            if (plugin.onActivityResult(requestCode, resultOk)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Same first-match rule as for activity results.
        for (GoogleClient.Plugin plugin : mPlugins) {
            if (plugin.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void notifyCancelled() {
        for (GoogleClient.Plugin plugin : mPlugins) {
            plugin.notifyCancelled();
            break;
        }
    }

    @Override
    public GoogleClient.Logger logger() {
        return mLogger;
    }

}
