package br.com.zenlavex.itube.constats;

/**
 * Declares no constants or members.
 */
public class ConstantsConfigs {
}
