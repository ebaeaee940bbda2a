// Stand-in for the maker's general web plugin (can't be had). It offers the page no methods, so the
// page's calls to it find nothing here and get no answer.
package org.alex.alexplugin;

public class AlexChaosPlugin {
}
