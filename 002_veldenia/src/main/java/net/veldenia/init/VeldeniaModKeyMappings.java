/*
 * Declares fourteen client key bindings in the veldenia category and registers them on the
 * client-side mod event bus. Each binding is an anonymous KeyMapping subclass that overrides
 * setDown, which the game calls whenever the key's pressed state is set. A private flag in each
 * one turns those calls into a single network message per press. The static fields are built when
 * the class loads, and registerKeyMappings must hand every one of them to the event for the game
 * to list and save it.
 */
package net.veldenia.init;

import org.lwjgl.glfw.GLFW;

import net.veldenia.network.FfffffMessage;
import net.veldenia.network.GuFangMessage;
import net.veldenia.network.KongQiaoMessage;
import net.veldenia.network.LianGuMessage;
import net.veldenia.network.NuDaoMessage;
import net.veldenia.network.RenWuMessage;
import net.veldenia.network.SanZhaoAnJianCMessage;
import net.veldenia.network.SanZhaoAnJianVMessage;
import net.veldenia.network.SanZhaoAnJianXMessage;
import net.veldenia.network.SanZhaoAnJianZMessage;
import net.veldenia.network.ShanbiwMessage;
import net.veldenia.network.YouShanMessage;
import net.veldenia.network.ZhanDouMoShiMessage;
import net.veldenia.network.ZuoShanMessage;
import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

// Each key sends its message to the server when it goes down; the server runs the key's procedure.
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModKeyMappings {
	/**
	 * The arguments are the translation key for the binding's name, the default GLFW key code, and
	 * the translation key of the category it is listed under in the controls screen. Players can
	 * rebind it, so the default is only the starting key.
	 */
	public static final KeyMapping FFFFFF = new KeyMapping("key.veldenia.ffffff", GLFW.GLFW_KEY_F, "key.categories.veldenia") {
		// Holds the last state passed to setDown, and each anonymous binding has its own copy. It
		// starts at false, so the very first press counts as a new press.
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			// Calling the superclass first keeps the game's own pressed state and click count
			// current, so code that polls isDown or consumeClick on this binding still works
			// alongside the message.
			super.setDown(isDown);
			// Sends only on a false-to-true change. The calls true, true, true, false, true send
			// on the first and last call only, so a held key or repeated true calls produce one
			// message and a release sends nothing.
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new FfffffMessage());
			// Recorded after the check, so the comparison above always sees the previous call's
			// value.
			isDownOld = isDown;
		}
	};
	public static final KeyMapping GU_FANG = new KeyMapping("key.veldenia.gu_fang", GLFW.GLFW_KEY_U, "key.categories.veldenia") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new GuFangMessage());
			isDownOld = isDown;
		}
	};
	public static final KeyMapping KONG_QIAO = new KeyMapping("key.veldenia.kong_qiao", GLFW.GLFW_KEY_K, "key.categories.veldenia") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new KongQiaoMessage());
			isDownOld = isDown;
		}
	};
	public static final KeyMapping LIAN_GU = new KeyMapping("key.veldenia.lian_gu", GLFW.GLFW_KEY_G, "key.categories.veldenia") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new LianGuMessage());
			isDownOld = isDown;
		}
	};
	public static final KeyMapping NU_DAO = new KeyMapping("key.veldenia.nu_dao", GLFW.GLFW_KEY_N, "key.categories.veldenia") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new NuDaoMessage());
			isDownOld = isDown;
		}
	};
	public static final KeyMapping REN_WU = new KeyMapping("key.veldenia.ren_wu", GLFW.GLFW_KEY_J, "key.categories.veldenia") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new RenWuMessage());
			isDownOld = isDown;
		}
	};
	/**
	 * The four SAN_ZHAO_AN_JIAN bindings default to C, V, X and Z. Each sends its own message
	 * class, constructed with no arguments, so the class alone tells the receiver which key was
	 * pressed.
	 */
	public static final KeyMapping SAN_ZHAO_AN_JIAN_C = new KeyMapping("key.veldenia.san_zhao_an_jian_c", GLFW.GLFW_KEY_C, "key.categories.veldenia") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new SanZhaoAnJianCMessage());
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SAN_ZHAO_AN_JIAN_V = new KeyMapping("key.veldenia.san_zhao_an_jian_v", GLFW.GLFW_KEY_V, "key.categories.veldenia") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new SanZhaoAnJianVMessage());
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SAN_ZHAO_AN_JIAN_X = new KeyMapping("key.veldenia.san_zhao_an_jian_x", GLFW.GLFW_KEY_X, "key.categories.veldenia") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new SanZhaoAnJianXMessage());
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SAN_ZHAO_AN_JIAN_Z = new KeyMapping("key.veldenia.san_zhao_an_jian_z", GLFW.GLFW_KEY_Z, "key.categories.veldenia") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new SanZhaoAnJianZMessage());
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SHANBIW = new KeyMapping("key.veldenia.shanbiw", GLFW.GLFW_KEY_W, "key.categories.veldenia") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new ShanbiwMessage());
			isDownOld = isDown;
		}
	};
	public static final KeyMapping YOU_SHAN = new KeyMapping("key.veldenia.you_shan", GLFW.GLFW_KEY_D, "key.categories.veldenia") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new YouShanMessage());
			isDownOld = isDown;
		}
	};
	public static final KeyMapping ZHAN_DOU_MO_SHI = new KeyMapping("key.veldenia.zhan_dou_mo_shi", GLFW.GLFW_KEY_R, "key.categories.veldenia") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new ZhanDouMoShiMessage());
			isDownOld = isDown;
		}
	};

	/**
	 * Same pattern as the others: all fourteen bindings differ only in name, default key and the
	 * message class sent.
	 */
	public static final KeyMapping ZUO_SHAN = new KeyMapping("key.veldenia.zuo_shan", GLFW.GLFW_KEY_A, "key.categories.veldenia") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown)
				PacketDistributor.sendToServer(new ZuoShanMessage());
			isDownOld = isDown;
		}
	};
	/**
	 * Runs once on the mod event bus on the client. Registering a binding adds it to the game's
	 * key options, which puts it in the controls screen and lets its chosen key be saved.
	 */
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(FFFFFF);
		event.register(GU_FANG);
		event.register(KONG_QIAO);
		event.register(LIAN_GU);
		event.register(NU_DAO);
		event.register(REN_WU);
		event.register(SAN_ZHAO_AN_JIAN_C);
		event.register(SAN_ZHAO_AN_JIAN_V);
		event.register(SAN_ZHAO_AN_JIAN_X);
		event.register(SAN_ZHAO_AN_JIAN_Z);
		event.register(SHANBIW);
		event.register(YOU_SHAN);
		event.register(ZHAN_DOU_MO_SHI);
		event.register(ZUO_SHAN);
	}
}
