// Stand-in for Minecraft's PlayerList: broadcast chat is printed and kept.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class PlayerList {
	private final List<String> messages = new ArrayList<>();

	public List<String> getMessages() {
		return messages;
	}

	public void m_240416_(Component message, boolean overlay) {
		messages.add(message.text());
		System.out.println("[chat] " + message.text());
	}
}
