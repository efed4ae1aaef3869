/*
 * Runs the liupai chat command end to end through a shared Host: each test seeds player data, runs
 * the command, and compares the plain-text lines that reached the player or a console source. Tags
 * come from two stores, a serializable attachment registered once for the class and the player's
 * persistent data, and the command is expected to list matching keys from both. A reset before
 * each test empties both stores and the chat log, so one test's tags never appear in another's
 * expected list.
 */
package net.evvetec.liupaireader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** /liupai run from the player's chat, with the mod loaded by the host stand-in. */
class LiupaiCommandTest {
	/** A mod's player variables, saved as the host saves attachments. */
	static class Vars implements INBTSerializable<CompoundTag> {
		/**
		 * Serialized under the key liupai_yudao, so the command sees it as a matching tag; a
		 * stored 3.0 is expected back as a bare 3.
		 */
		double yudao;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider provider) {
			CompoundTag tag = new CompoundTag();
			tag.putDouble("liupai_yudao", yudao);
			return tag;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
			yudao = tag.getDouble("liupai_yudao");
		}
	}

	static Host host;
	static AttachmentType<Vars> vars;

	@BeforeAll
	static void start() throws Exception {
		// Reuses a Host already started by another test class, so all classes share one server and
		// client.
		host = Host.current() != null ? Host.current() : Host.start();
		// Registered once for the class under test:vars; an instance only appears on a player when
		// getData is first called on it.
		vars = Registry.register(NeoForgeRegistries.ATTACHMENT_TYPES, ResourceLocation.fromNamespaceAndPath("test", "vars"), AttachmentType.serializable(Vars::new).build());
	}

	@BeforeEach
	void clear() {
		host.player.getPersistentData().getAllKeys().clear();
		host.player.removeData(vars);
		host.player.receivedMessages.clear();
	}

	private List<String> chat() {
		// getString flattens each message to its text; the section-sign code in the header is part
		// of the literal text, so it stays in the expected strings.
		return host.player.receivedMessages.stream().map(Component::getString).toList();
	}

	@Test
	void listsTagsFromAttachmentsAndPersistentData() {
		host.player.getData(vars).yudao = 3;
		// Mixed-case prefix, yet the key is still expected in the output, so the command's prefix
		// match has to ignore case.
		host.player.getPersistentData().putString("LiuPai_jindao2", "abc");
		host.player.getPersistentData().putDouble("liupai_daodao", 2.5);
		host.command("/liupai");
		// The expectation shows whole values without decimals (3) and fractional ones with two
		// places (2.5 as 2.50).
		assertEquals(List.of("§6◆ 流派熟練度列表 ◆", " • 宇道：3", " • 禁道：abc", " • 刀道：2.50"), chat());
	}

	@Test
	void saysSoWithoutTags() {
		// liupa lacks the last letter of the prefix, so no tag matches and the only line is the
		// empty-result message.
		host.player.getPersistentData().putInt("liupa", 1);
		host.command("/liupai");
		assertEquals(List.of("資料中沒有以 liupai 開頭的標籤。"), chat());
	}

	@Test
	void failsForNonPlayerSource() {
		List<Component> seen = new java.util.ArrayList<>();
		net.minecraft.commands.CommandSource console = new net.minecraft.commands.CommandSource() {
			public void sendSystemMessage(Component message) {
				seen.add(message);
			}

			public boolean acceptsSuccess() {
				return true;
			}

			public boolean acceptsFailure() {
				return true;
			}

			public boolean shouldInformAdmins() {
				return false;
			}
		};
		// A source with no entity and permission level 4 acts as the server console;
		// acceptsFailure returning true lets the refusal reach the seen list, and the command
		// string needs no leading slash here.
		host.server.getCommands().performPrefixedCommand(new net.minecraft.commands.CommandSourceStack(console, net.minecraft.world.phys.Vec3.ZERO, net.minecraft.world.phys.Vec2.ZERO, host.server.overworld(), 4, "Server", Component.literal("Server"), host.server, null), "liupai");
		assertEquals(List.of("此指令僅限玩家執行。"), seen.stream().map(Component::getString).toList());
		// The refusal goes to the console source alone, never to the player's chat.
		assertTrue(chat().isEmpty());
	}
}
