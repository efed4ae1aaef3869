/*
 * Keeps the mod's game state in three stores and mirrors it to clients: a per-player attachment
 * (PlayerVariables), a per-dimension saved record (WorldVariables) and one overworld-held saved
 * record (MapVariables). The server saves each store to disk. Two payload types carry full NBT
 * snapshots to the client. Game-bus handlers push a snapshot when a player logs in, respawns or
 * changes dimension, and again at the end of a tick once a store's _syncDirty flag has been set
 * through markSyncDirty. On the client, the handlers copy each snapshot into the player's
 * attachment or into the static clientSide instances, and code running there reads those.
 */
package net.veldenia.network;

import java.util.function.Supplier;

import net.veldenia.VeldeniaMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@SuppressWarnings("removal")
@EventBusSubscriber(modid = "veldenia")
public class VeldeniaModVariables {
	/**
	 * FMLCommonSetupEvent is fired on the mod bus rather than the game bus, so its handler needs a
	 * separate nested subscriber with bus = MOD; putting it on the outer class would leave it
	 * unregistered.
	 */
	@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD)
	public static class ModBusHandlers {
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Hands each payload's type id, stream codec and handler to
			// VeldeniaMod.addNetworkMessage. The same ids must be known on both ends of the
			// connection for these packets to decode. Both handlers act only on clientbound
			// traffic, so a packet of either type sent toward the server is decoded and then
			// ignored.
			VeldeniaMod.addNetworkMessage(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC,
					SavedDataSyncMessage::handleData);
			VeldeniaMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC,
					PlayerVariablesSyncMessage::handleData);
		}
	}

	/**
	 * Deferred register for attachment types under the "veldenia" namespace. Its entries resolve
	 * only once the register has been attached to the mod event bus, so PLAYER_VARIABLES must not
	 * be read before registration completes.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister
			.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "veldenia");
	/**
	 * A serializable attachment. A player without one gets a fresh PlayerVariables on first
	 * getData, and it is written and read with the player through serializeNBT and deserializeNBT.
	 * The builder sets no copy-on-death option, so the data would not carry over to the new player
	 * entity on its own; clonePlayer below copies it explicitly.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES
			.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	/**
	 * On login the client has no copy of the player's attachment yet, so the server sends the
	 * whole current snapshot straight away instead of waiting for a dirty flag.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// The pattern match both filters out non-server players and binds the ServerPlayer that
		// PacketDistributor.sendToPlayer needs.
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player,
					new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	/**
	 * Respawning creates a new player entity whose attachment was just filled in by clonePlayer.
	 * The client's copy is resent here, because setData in clonePlayer sends nothing and leaves
	 * the new instance's dirty flag false.
	 */
	@SubscribeEvent
	public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player,
					new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	/**
	 * Switching dimension also recreates the client-side player, so the snapshot is resent to keep
	 * the client's attachment filled in.
	 */
	@SubscribeEvent
	public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player,
					new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	/**
	 * Runs at the end of each player's tick. It turns any number of markSyncDirty calls made
	 * during the tick into at most one packet. For example, three changes made in one tick give
	 * one snapshot carrying all three values.
	 */
	@SubscribeEvent
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		// The && short-circuits, so the attachment is read only for server players. A player that
		// never had the attachment gets a default instance here, whose flag is false, so nothing
		// is sent.
		if (event.getEntity() instanceof ServerPlayer player
				&& player.getData(PLAYER_VARIABLES)._syncDirty) {
			// The packet carries the whole PlayerVariables object; the codec turns it into NBT, so
			// the client receives the values as they stand when the packet is encoded.
			PacketDistributor.sendToPlayer(player,
					new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
			// The flag is cleared after sending. A change made later in this same tick sets it
			// again and goes out at the end of the next tick, so no update is lost.
			player.getData(PLAYER_VARIABLES)._syncDirty = false;
		}
	}

	/**
	 * PlayerEvent.Clone fires when a new player entity replaces an old one, after death or when
	 * returning from the End. This handler copies the old entity's attachment field by field into
	 * a new instance, whichever the cause, so death does not reset any of these values. When
	 * adding a field to PlayerVariables, add a line here too, or the field falls back to its
	 * initial value on every respawn.
	 */
	@SubscribeEvent
	public static void clonePlayer(PlayerEvent.Clone event) {
		// Reading the original entity's data is possible because the old entity still holds its
		// attachment while the event runs.
		PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
		// A new instance is built so the new entity does not share the old PlayerVariables object.
		// _syncDirty is not copied and starts false; the respawn handler sends the snapshot
		// instead.
		PlayerVariables clone = new PlayerVariables();
		// The dao-related doubles are copied by value. Names are copied exactly as declared,
		// including the dahen_ spellings, which must match the field names in PlayerVariables.
		clone.daohen_yudao = original.daohen_yudao;
		clone.dahen_zhoudao = original.dahen_zhoudao;
		clone.dahen_rendao = original.dahen_rendao;
		clone.dahen_tiandao = original.dahen_tiandao;
		clone.dahen_qidao = original.dahen_qidao;
		clone.dahen_nudao = original.dahen_nudao;
		clone.dahen_zhidao = original.dahen_zhidao;
		clone.dahen_xingdao = original.dahen_xingdao;
		clone.dahen_zhendao = original.dahen_zhendao;
		clone.dahen_liandao = original.dahen_liandao;
		clone.daohen_bingxuedao = original.daohen_bingxuedao;
		clone.daohen_jindao = original.daohen_jindao;
		clone.daohen_mudao = original.daohen_mudao;
		clone.daohen_shuidao = original.daohen_shuidao;
		clone.daohen_yandao = original.daohen_yandao;
		clone.daohen_tudao = original.daohen_tudao;
		clone.daohen_fengdao = original.daohen_fengdao;
		clone.daohen_guangdao = original.daohen_guangdao;
		clone.daohen_andao = original.daohen_andao;
		clone.daohen_yingdao = original.daohen_yingdao;
		clone.daohen_lvdao = original.daohen_lvdao;
		clone.daohen_lidao = original.daohen_lidao;
		clone.daohen_shidao = original.daohen_shidao;
		clone.daohen_huadao = original.daohen_huadao;
		clone.daohen_toudao = original.daohen_toudao;
		clone.daohen_yundao = original.daohen_yundao;
		clone.daohen_yundao2 = original.daohen_yundao2;
		clone.daohen_leidao = original.daohen_leidao;
		clone.daohen_xindao = original.daohen_xindao;
		clone.daohen_yindao = original.daohen_yindao;
		clone.daohen_gudao = original.daohen_gudao;
		clone.daohen_xudao = original.daohen_xudao;
		clone.daohen_jindao2 = original.daohen_jindao2;
		clone.daohen_hundao = original.daohen_hundao;
		clone.daohen_jiandao = original.daohen_jiandao;
		clone.daohen_daodao = original.daohen_daodao;
		clone.daohen_dandao = original.daohen_dandao;
		clone.daohen_xuedao = original.daohen_xuedao;
		clone.daohen_dudao = original.daohen_dudao;
		clone.daohen_huandao = original.daohen_huandao;
		clone.daohen_yuedao = original.daohen_yuedao;
		clone.daohen_mengdao = original.daohen_mengdao;
		clone.daohen_bingdao = original.daohen_bingdao;
		clone.daohen_bianhuadao = original.daohen_bianhuadao;
		// Same straight copy for the liupai_ doubles. Liupai_gudao keeps its capital L, since Java
		// field names are case-sensitive.
		clone.liupai_yudao = original.liupai_yudao;
		clone.liupai_zhoudao = original.liupai_zhoudao;
		clone.liupai_rendao = original.liupai_rendao;
		clone.liupai_tiandao = original.liupai_tiandao;
		clone.liupai_qidao = original.liupai_qidao;
		clone.liupai_nudao = original.liupai_nudao;
		clone.liupai_zhidao = original.liupai_zhidao;
		clone.liupai_xingdao = original.liupai_xingdao;
		clone.liupai_zhendao = original.liupai_zhendao;
		clone.liupai_liandao = original.liupai_liandao;
		clone.liupai_qingmeidao = original.liupai_qingmeidao;
		clone.liupai_jindao = original.liupai_jindao;
		clone.liupai_mudao = original.liupai_mudao;
		clone.liupai_shuidao = original.liupai_shuidao;
		clone.liupai_yandao = original.liupai_yandao;
		clone.liupai_tudao = original.liupai_tudao;
		clone.liupai_fengdao = original.liupai_fengdao;
		clone.liupai_guangdao = original.liupai_guangdao;
		clone.liupai_andao = original.liupai_andao;
		clone.liupai_yingdao = original.liupai_yingdao;
		clone.liupai_lvdao = original.liupai_lvdao;
		clone.liupai_lidao = original.liupai_lidao;
		clone.liupai_shidao = original.liupai_shidao;
		clone.liupai_huadao = original.liupai_huadao;
		clone.liupai_toudao = original.liupai_toudao;
		clone.liupai_yundao = original.liupai_yundao;
		clone.liupai_yundao2 = original.liupai_yundao2;
		clone.liupai_leidao = original.liupai_leidao;
		clone.liupai_xindao = original.liupai_xindao;
		clone.liupai_yindao = original.liupai_yindao;
		clone.Liupai_gudao = original.Liupai_gudao;
		clone.liupai_xudao = original.liupai_xudao;
		clone.liupai_jindao2 = original.liupai_jindao2;
		clone.liupai_hundao = original.liupai_hundao;
		clone.liupai_jiandao = original.liupai_jiandao;
		clone.liupai_daodao = original.liupai_daodao;
		clone.liupai_dandao = original.liupai_dandao;
		clone.liupai_xuedao = original.liupai_xuedao;
		clone.liupai_dudao = original.liupai_dudao;
		clone.liupai_huandao = original.liupai_huandao;
		clone.liupai_yuedao = original.liupai_yuedao;
		clone.liupai_mengdao = original.liupai_mengdao;
		clone.liupai_bingdao = original.liupai_bingdao;
		clone.liupai_bianhuadao = original.liupai_bianhuadao;
		clone.liupai_bingxuedao = original.liupai_bingxuedao;
		clone.liupai_feixingdao = original.liupai_feixingdao;
		// Core stat doubles are carried over unchanged. Any current value, for example zhenyuan,
		// keeps its number across death with no reset or clamp against its zuida_ counterpart.
		clone.zhenyuan = original.zhenyuan;
		clone.zuida_zhenyuan = original.zuida_zhenyuan;
		clone.jingli = original.jingli;
		clone.zuida_jingli = original.zuida_jingli;
		clone.hunpo = original.hunpo;
		clone.zuida_hunpo = original.zuida_hunpo;
		clone.qian_shan = original.qian_shan;
		clone.hou_shan = original.hou_shan;
		clone.zui_shan = original.zui_shan;
		clone.you_shan = original.you_shan;
		clone.tizhi = original.tizhi;
		clone.di_yu = original.di_yu;
		clone.shouyuan = original.shouyuan;
		clone.qiyun = original.qiyun;
		clone.kongqiao = original.kongqiao;
		clone.daode = original.daode;
		clone.gushi_xiulian_jindu = original.gushi_xiulian_jindu;
		clone.gushi_xiulian_dangqian = original.gushi_xiulian_dangqian;
		clone.jieduan = original.jieduan;
		clone.zhuanshu = original.zhuanshu;
		clone.yali = original.yali;
		clone.benminggu = original.benminggu;
		clone.ZhanDouMoShi = original.ZhanDouMoShi;
		clone.cd = original.cd;
		clone.pg = original.pg;
		clone.ax = original.ax;
		clone.ay = original.ay;
		clone.az = original.az;
		clone.fangyuli = original.fangyuli;
		clone.LianGuJinDu = original.LianGuJinDu;
		// LianGu, shiqiao, fangju1 and other booleans are copied like the doubles, so a flag that
		// was true before death stays true afterwards.
		clone.LianGu = original.LianGu;
		clone.GuFang = original.GuFang;
		clone.lg_ke = original.lg_ke;
		clone.yl_ke = original.yl_ke;
		clone.yl_m = original.yl_m;
		clone.benming = original.benming;
		clone.benming_ke = original.benming_ke;
		clone.hp_hf = original.hp_hf;
		clone.hp_ke = original.hp_ke;
		clone.niantou = original.niantou;
		clone.daji = original.daji;
		clone.shiqiao = original.shiqiao;
		clone.kslg_ke = original.kslg_ke;
		clone.shouyuan_ke = original.shouyuan_ke;
		clone.shouyuan_miao = original.shouyuan_miao;
		clone.shouyuan_fen = original.shouyuan_fen;
		clone.sanzhao1 = original.sanzhao1;
		clone.sanzhao2 = original.sanzhao2;
		clone.sanzhao3 = original.sanzhao3;
		clone.sanzhao4 = original.sanzhao4;
		clone.niantou_zhida = original.niantou_zhida;
		clone.niantou_rongliang = original.niantou_rongliang;
		clone.sanzhao_CD = original.sanzhao_CD;
		clone.yuanshishuliang = original.yuanshishuliang;
		clone.tuisuan_ke = original.tuisuan_ke;
		// The renwu and other counters below are plain numeric copies; none of them is recomputed
		// from the new entity's state.
		clone.tou = original.tou;
		clone.renwu1 = original.renwu1;
		clone.renwu2 = original.renwu2;
		clone.renwu3 = original.renwu3;
		clone.renwu4 = original.renwu4;
		clone.renwu5 = original.renwu5;
		clone.rwss = original.rwss;
		clone.renqi = original.renqi;
		clone.xingbie = original.xingbie;
		clone.YinYanZhuanShenGu = original.YinYanZhuanShenGu;
		clone.zhongzu = original.zhongzu;
		clone.fangju1 = original.fangju1;
		clone.quanbu_ke = original.quanbu_ke;
		clone.kssxsz = original.kssxsz;
		clone.zhuangbei = original.zhuangbei;
		clone.fudichouxin = original.fudichouxin;
		clone.rwdh = original.rwdh;
		clone.rwzbxs = original.rwzbxs;
		clone.gongjili = original.gongjili;
		clone.shengmingzhi = original.shengmingzhi;
		clone.jinfengwendao = original.jinfengwendao;
		clone.nudaolanwei_1 = original.nudaolanwei_1;
		clone.nudaolanwei_2 = original.nudaolanwei_2;
		clone.nudaolanwei_3 = original.nudaolanwei_3;
		clone.nudaolanwei_4 = original.nudaolanwei_4;
		clone.nudaolanwei_5 = original.nudaolanwei_5;
		clone.nudaolanwei_6 = original.nudaolanwei_6;
		clone.nudaolanwei_7 = original.nudaolanwei_7;
		clone.nudaolanwei_8 = original.nudaolanwei_8;
		clone.nudaolanwei_9 = original.nudaolanwei_9;
		clone.nudaolanwei_10 = original.nudaolanwei_10;
		clone.nudaoshuliang = original.nudaoshuliang;
		clone.nudaoshangxian = original.nudaoshangxian;
		clone.nudaolanwei_1_1 = original.nudaolanwei_1_1;
		clone.nudaolanwei_2_1 = original.nudaolanwei_2_1;
		clone.nudaolanwei_3_1 = original.nudaolanwei_3_1;
		clone.nudaolanwei_4_1 = original.nudaolanwei_4_1;
		clone.nudaolanwei_5_1 = original.nudaolanwei_5_1;
		clone.nudaolanwei_6_1 = original.nudaolanwei_6_1;
		clone.nudaolanwei_7_1 = original.nudaolanwei_7_1;
		clone.nudaolanwei_8_1 = original.nudaolanwei_8_1;
		clone.nudaolanwei_9_1 = original.nudaolanwei_9_1;
		clone.nudaolanwei_10_1 = original.nudaolanwei_10_1;
		// The String fields are copied by reference. This is harmless because Java strings are
		// immutable: a later reassignment on either instance does not affect the other.
		clone.nudaoxianshishuju1 = original.nudaoxianshishuju1;
		clone.nudaoxianshishuju2 = original.nudaoxianshishuju2;
		clone.nudaoxianshishuju3 = original.nudaoxianshishuju3;
		clone.nudaoxianshishuju4 = original.nudaoxianshishuju4;
		clone.nudaoxianshishuju5 = original.nudaoxianshishuju5;
		clone.nudaoxianshishuju6 = original.nudaoxianshishuju6;
		clone.nudaoxianshishuju7 = original.nudaoxianshishuju7;
		clone.nudaoxianshishuju8 = original.nudaoxianshishuju8;
		clone.nudaoxianshishuju9 = original.nudaoxianshishuju9;
		clone.nudaoxianshishuju10 = original.nudaoxianshishuju10;
		clone.nudaoxuanze1 = original.nudaoxuanze1;
		clone.nudaoxuanze2 = original.nudaoxuanze2;
		clone.nudaoxuanze3 = original.nudaoxuanze3;
		clone.nudaoxuanze4 = original.nudaoxuanze4;
		clone.nudaoxuanze5 = original.nudaoxuanze5;
		clone.nudaoxuanze6 = original.nudaoxuanze6;
		clone.nudaoxuanze7 = original.nudaoxuanze7;
		clone.nudaoxuanze8 = original.nudaoxuanze8;
		clone.nudaoxuanze9 = original.nudaoxuanze9;
		clone.nudaoxuanze10 = original.nudaoxuanze10;
		clone.nudaoshengjishuliang = original.nudaoshengjishuliang;
		clone.nudaoshengjizhongzu1 = original.nudaoshengjizhongzu1;
		clone.nudaoshengjizhongzu2 = original.nudaoshengjizhongzu2;
		clone.nudaoshengjizhongzu3 = original.nudaoshengjizhongzu3;
		clone.nudaoshuju = original.nudaoshuju;
		clone.nudaoxingji = original.nudaoxingji;
		clone.nudaolanwei = original.nudaolanwei;
		clone.nudaozhuren = original.nudaozhuren;
		clone.shengchang_CD = original.shengchang_CD;
		clone.hunpo_kangxing = original.hunpo_kangxing;
		clone.qiyun_shangxian = original.qiyun_shangxian;
		clone.KE1 = original.KE1;
		clone.KE2 = original.KE2;
		clone.KE3 = original.KE3;
		clone.yOff = original.yOff;
		clone.x2 = original.x2;
		clone.z2 = original.z2;
		// ItemStack is mutable and is assigned here, not copied, so the old and new
		// PlayerVariables briefly point at the same stack objects. Because the old entity is
		// discarded after the clone, the new instance ends up the stack's only holder.
		clone.K1 = original.K1;
		clone.counter = original.counter;
		clone.counter2 = original.counter2;
		clone.localRad = original.localRad;
		clone.sanzhao_CD1 = original.sanzhao_CD1;
		clone.sanzhao_CD2 = original.sanzhao_CD2;
		clone.sanzhao_CD3 = original.sanzhao_CD3;
		clone.LianGuChengGongLv = original.LianGuChengGongLv;
		clone.hunpo_kangxing_shangxian = original.hunpo_kangxing_shangxian;
		// The four ShaZhao groups each hold a main stack, ten GuChong stacks and ten matching
		// _NaiJiu doubles. All of them are carried over, so stacks and their paired numbers stay
		// aligned by index after respawn.
		clone.ShaZhao1 = original.ShaZhao1;
		clone.ShaZhao1_GuChong1 = original.ShaZhao1_GuChong1;
		clone.ShaZhao1_GuChong2 = original.ShaZhao1_GuChong2;
		clone.ShaZhao1_GuChong3 = original.ShaZhao1_GuChong3;
		clone.ShaZhao1_GuChong4 = original.ShaZhao1_GuChong4;
		clone.ShaZhao1_GuChong5 = original.ShaZhao1_GuChong5;
		clone.ShaZhao1_GuChong6 = original.ShaZhao1_GuChong6;
		clone.ShaZhao1_GuChong7 = original.ShaZhao1_GuChong7;
		clone.ShaZhao1_GuChong8 = original.ShaZhao1_GuChong8;
		clone.ShaZhao1_GuChong9 = original.ShaZhao1_GuChong9;
		clone.ShaZhao1_GuChong10 = original.ShaZhao1_GuChong10;
		clone.ShaZhao1_GuChong1_NaiJiu = original.ShaZhao1_GuChong1_NaiJiu;
		clone.ShaZhao1_GuChong2_NaiJiu = original.ShaZhao1_GuChong2_NaiJiu;
		clone.ShaZhao1_GuChong3_NaiJiu = original.ShaZhao1_GuChong3_NaiJiu;
		clone.ShaZhao1_GuChong4_NaiJiu = original.ShaZhao1_GuChong4_NaiJiu;
		clone.ShaZhao1_GuChong5_NaiJiu = original.ShaZhao1_GuChong5_NaiJiu;
		clone.ShaZhao1_GuChong6_NaiJiu = original.ShaZhao1_GuChong6_NaiJiu;
		clone.ShaZhao1_GuChong7_NaiJiu = original.ShaZhao1_GuChong7_NaiJiu;
		clone.ShaZhao1_GuChong8_NaiJiu = original.ShaZhao1_GuChong8_NaiJiu;
		clone.ShaZhao1_GuChong9_NaiJiu = original.ShaZhao1_GuChong9_NaiJiu;
		clone.ShaZhao1_GuChong10_NaiJiu = original.ShaZhao1_GuChong10_NaiJiu;
		clone.ShaZhao2 = original.ShaZhao2;
		clone.ShaZhao2_GuChong1 = original.ShaZhao2_GuChong1;
		clone.ShaZhao2_GuChong2 = original.ShaZhao2_GuChong2;
		clone.ShaZhao2_GuChong3 = original.ShaZhao2_GuChong3;
		clone.ShaZhao2_GuChong4 = original.ShaZhao2_GuChong4;
		clone.ShaZhao2_GuChong5 = original.ShaZhao2_GuChong5;
		clone.ShaZhao2_GuChong6 = original.ShaZhao2_GuChong6;
		clone.ShaZhao2_GuChong7 = original.ShaZhao2_GuChong7;
		clone.ShaZhao2_GuChong8 = original.ShaZhao2_GuChong8;
		clone.ShaZhao2_GuChong9 = original.ShaZhao2_GuChong9;
		clone.ShaZhao2_GuChong10 = original.ShaZhao2_GuChong10;
		clone.ShaZhao2_GuChong1_NaiJiu = original.ShaZhao2_GuChong1_NaiJiu;
		clone.ShaZhao2_GuChong2_NaiJiu = original.ShaZhao2_GuChong2_NaiJiu;
		clone.ShaZhao2_GuChong3_NaiJiu = original.ShaZhao2_GuChong3_NaiJiu;
		clone.ShaZhao2_GuChong4_NaiJiu = original.ShaZhao2_GuChong4_NaiJiu;
		clone.ShaZhao2_GuChong5_NaiJiu = original.ShaZhao2_GuChong5_NaiJiu;
		clone.ShaZhao2_GuChong6_NaiJiu = original.ShaZhao2_GuChong6_NaiJiu;
		clone.ShaZhao2_GuChong7_NaiJiu = original.ShaZhao2_GuChong7_NaiJiu;
		clone.ShaZhao2_GuChong8_NaiJiu = original.ShaZhao2_GuChong8_NaiJiu;
		clone.ShaZhao2_GuChong9_NaiJiu = original.ShaZhao2_GuChong9_NaiJiu;
		clone.ShaZhao2_GuChong10_NaiJiu = original.ShaZhao2_GuChong10_NaiJiu;
		clone.ShaZhao3 = original.ShaZhao3;
		clone.ShaZhao3_GuChong1 = original.ShaZhao3_GuChong1;
		clone.ShaZhao3_GuChong2 = original.ShaZhao3_GuChong2;
		clone.ShaZhao3_GuChong3 = original.ShaZhao3_GuChong3;
		clone.ShaZhao3_GuChong4 = original.ShaZhao3_GuChong4;
		clone.ShaZhao3_GuChong5 = original.ShaZhao3_GuChong5;
		clone.ShaZhao3_GuChong6 = original.ShaZhao3_GuChong6;
		clone.ShaZhao3_GuChong7 = original.ShaZhao3_GuChong7;
		clone.ShaZhao3_GuChong8 = original.ShaZhao3_GuChong8;
		clone.ShaZhao3_GuChong9 = original.ShaZhao3_GuChong9;
		clone.ShaZhao3_GuChong10 = original.ShaZhao3_GuChong10;
		clone.ShaZhao3_GuChong1_NaiJiu = original.ShaZhao3_GuChong1_NaiJiu;
		clone.ShaZhao3_GuChong2_NaiJiu = original.ShaZhao3_GuChong2_NaiJiu;
		clone.ShaZhao3_GuChong3_NaiJiu = original.ShaZhao3_GuChong3_NaiJiu;
		clone.ShaZhao3_GuChong4_NaiJiu = original.ShaZhao3_GuChong4_NaiJiu;
		clone.ShaZhao3_GuChong5_NaiJiu = original.ShaZhao3_GuChong5_NaiJiu;
		clone.ShaZhao3_GuChong6_NaiJiu = original.ShaZhao3_GuChong6_NaiJiu;
		clone.ShaZhao3_GuChong7_NaiJiu = original.ShaZhao3_GuChong7_NaiJiu;
		clone.ShaZhao3_GuChong8_NaiJiu = original.ShaZhao3_GuChong8_NaiJiu;
		clone.ShaZhao3_GuChong9_NaiJiu = original.ShaZhao3_GuChong9_NaiJiu;
		clone.ShaZhao3_GuChong10_NaiJiu = original.ShaZhao3_GuChong10_NaiJiu;
		clone.ShaZhao4 = original.ShaZhao4;
		clone.ShaZhao4_GuChong1 = original.ShaZhao4_GuChong1;
		clone.ShaZhao4_GuChong2 = original.ShaZhao4_GuChong2;
		clone.ShaZhao4_GuChong3 = original.ShaZhao4_GuChong3;
		clone.ShaZhao4_GuChong4 = original.ShaZhao4_GuChong4;
		clone.ShaZhao4_GuChong5 = original.ShaZhao4_GuChong5;
		clone.ShaZhao4_GuChong6 = original.ShaZhao4_GuChong6;
		clone.ShaZhao4_GuChong7 = original.ShaZhao4_GuChong7;
		clone.ShaZhao4_GuChong8 = original.ShaZhao4_GuChong8;
		clone.ShaZhao4_GuChong9 = original.ShaZhao4_GuChong9;
		clone.ShaZhao4_GuChong10 = original.ShaZhao4_GuChong10;
		clone.ShaZhao4_GuChong1_NaiJiu = original.ShaZhao4_GuChong1_NaiJiu;
		clone.ShaZhao4_GuChong2_NaiJiu = original.ShaZhao4_GuChong2_NaiJiu;
		clone.ShaZhao4_GuChong3_NaiJiu = original.ShaZhao4_GuChong3_NaiJiu;
		clone.ShaZhao4_GuChong4_NaiJiu = original.ShaZhao4_GuChong4_NaiJiu;
		clone.ShaZhao4_GuChong5_NaiJiu = original.ShaZhao4_GuChong5_NaiJiu;
		clone.ShaZhao4_GuChong6_NaiJiu = original.ShaZhao4_GuChong6_NaiJiu;
		clone.ShaZhao4_GuChong7_NaiJiu = original.ShaZhao4_GuChong7_NaiJiu;
		clone.ShaZhao4_GuChong8_NaiJiu = original.ShaZhao4_GuChong8_NaiJiu;
		clone.ShaZhao4_GuChong9_NaiJiu = original.ShaZhao4_GuChong9_NaiJiu;
		clone.ShaZhao4_GuChong10_NaiJiu = original.ShaZhao4_GuChong10_NaiJiu;
		// The PaiMaiHang stacks, prices and chat strings carry over as they are. An entry held by
		// the player before death keeps its stack and numbers afterwards.
		clone.PaiMaiHang_PaiPin = original.PaiMaiHang_PaiPin;
		clone.PaiMaiHang_jiage = original.PaiMaiHang_jiage;
		clone.PaiMaiHang_PaiPin1 = original.PaiMaiHang_PaiPin1;
		clone.PaiMaiHang_JingJia = original.PaiMaiHang_JingJia;
		clone.PaiMaiHang_ShiJian = original.PaiMaiHang_ShiJian;
		clone.PaiMaiHang_jiage1 = original.PaiMaiHang_jiage1;
		clone.PaiMaiHang_LiaoTian1 = original.PaiMaiHang_LiaoTian1;
		clone.PaiMaiHang_LiaoTian2 = original.PaiMaiHang_LiaoTian2;
		clone.PaiMaiHang_LiaoTian3 = original.PaiMaiHang_LiaoTian3;
		clone.PaiMaiHang_LiaoTian4 = original.PaiMaiHang_LiaoTian4;
		clone.PaiMaiHang_LiaoTian5 = original.PaiMaiHang_LiaoTian5;
		clone.PaiMaiHang_LiaoTian6 = original.PaiMaiHang_LiaoTian6;
		clone.PaiMaiHang_LiaoTian7 = original.PaiMaiHang_LiaoTian7;
		clone.PaiMaiHang_LiaoTian8 = original.PaiMaiHang_LiaoTian8;
		clone.PaiMaiHang_LiaoTian9 = original.PaiMaiHang_LiaoTian9;
		clone.PaiMaiHang_LiaoTian10 = original.PaiMaiHang_LiaoTian10;
		clone.PaiMaiHang_LiaoTian11 = original.PaiMaiHang_LiaoTian11;
		clone.PaiMaiHang_LiaoTian12 = original.PaiMaiHang_LiaoTian12;
		clone.PaiMaiHang_LiaoTian13 = original.PaiMaiHang_LiaoTian13;
		clone.PaiMaiHang_LiaoTian14 = original.PaiMaiHang_LiaoTian14;
		clone.PaiMaiHang_JiPai1 = original.PaiMaiHang_JiPai1;
		clone.PaiMaiHang_JiPai2 = original.PaiMaiHang_JiPai2;
		clone.PaiMaiHang_JiPai3 = original.PaiMaiHang_JiPai3;
		clone.PaiMaiHang_JiPai4 = original.PaiMaiHang_JiPai4;
		clone.PaiMaiHang_JiPai5 = original.PaiMaiHang_JiPai5;
		clone.PaiMaiHang_JiPai6 = original.PaiMaiHang_JiPai6;
		clone.PaiMaiHang_JiPai1_1 = original.PaiMaiHang_JiPai1_1;
		clone.PaiMaiHang_JiPai2_1 = original.PaiMaiHang_JiPai2_1;
		clone.PaiMaiHang_JiPai3_1 = original.PaiMaiHang_JiPai3_1;
		clone.PaiMaiHang_JiPai4_1 = original.PaiMaiHang_JiPai4_1;
		clone.PaiMaiHang_JiPai5_1 = original.PaiMaiHang_JiPai5_1;
		clone.PaiMaiHang_JiPai6_1 = original.PaiMaiHang_JiPai6_1;
		// The FengYuLou strings keep whatever text they held, including their two-quote-character
		// initial value if never changed.
		clone.FengYuLouGui_RenWu = original.FengYuLouGui_RenWu;
		clone.FengYuLouGui_RenWu1 = original.FengYuLouGui_RenWu1;
		clone.FengYuLouGui_RenWu2 = original.FengYuLouGui_RenWu2;
		clone.FengYuLouGui_RenWu3 = original.FengYuLouGui_RenWu3;
		clone.FengYuLou1_RenWu1 = original.FengYuLou1_RenWu1;
		clone.FengYuLou1_NeiRong1 = original.FengYuLou1_NeiRong1;
		clone.FengYuLou1_NeiRong2 = original.FengYuLou1_NeiRong2;
		clone.FengYuLou1_NeiRong3 = original.FengYuLou1_NeiRong3;
		clone.FengYuLou1_NeiRong4 = original.FengYuLou1_NeiRong4;
		clone.FengYuLou1_NeiRong5 = original.FengYuLou1_NeiRong5;
		clone.FengYuLou1_YaoQiu1 = original.FengYuLou1_YaoQiu1;
		clone.FengYuLou1_YaoQiu2 = original.FengYuLou1_YaoQiu2;
		clone.FengYuLou1_YaoQiu3 = original.FengYuLou1_YaoQiu3;
		clone.FengYuLou2_RenWu1 = original.FengYuLou2_RenWu1;
		clone.FengYuLou2_NeiRong1 = original.FengYuLou2_NeiRong1;
		clone.FengYuLou2_NeiRong2 = original.FengYuLou2_NeiRong2;
		clone.FengYuLou2_NeiRong3 = original.FengYuLou2_NeiRong3;
		clone.FengYuLou2_NeiRong4 = original.FengYuLou2_NeiRong4;
		clone.FengYuLou2_NeiRong5 = original.FengYuLou2_NeiRong5;
		clone.FengYuLou2_YaoQiu1 = original.FengYuLou2_YaoQiu1;
		clone.FengYuLou2_YaoQiu2 = original.FengYuLou2_YaoQiu2;
		clone.FengYuLou2_YaoQiu3 = original.FengYuLou2_YaoQiu3;
		clone.FengYuLou3_RenWu1 = original.FengYuLou3_RenWu1;
		clone.FengYuLou3_NeiRong1 = original.FengYuLou3_NeiRong1;
		clone.FengYuLou3_NeiRong2 = original.FengYuLou3_NeiRong2;
		clone.FengYuLou3_NeiRong3 = original.FengYuLou3_NeiRong3;
		clone.FengYuLou3_NeiRong4 = original.FengYuLou3_NeiRong4;
		clone.FengYuLou3_NeiRong5 = original.FengYuLou3_NeiRong5;
		clone.FengYuLou3_YaoQiu1 = original.FengYuLou3_YaoQiu1;
		clone.FengYuLou3_YaoQiu2 = original.FengYuLou3_YaoQiu2;
		clone.FengYuLou3_YaoQiu3 = original.FengYuLou3_YaoQiu3;
		// These values carry over as they are. The zhoudao multipliers and zishenshijianjiasu keep
		// their current values, which may differ from their initial value of 1.
		clone.GongXianZhi = original.GongXianZhi;
		clone.veldenia_ui = original.veldenia_ui;
		clone.daohen_zong = original.daohen_zong;
		clone.zhoudao_shijian = original.zhoudao_shijian;
		clone.zhoudao_shijian_baifenbi = original.zhoudao_shijian_baifenbi;
		clone.zhoudao_cd = original.zhoudao_cd;
		clone.zhoudao_cd_baifenbi = original.zhoudao_cd_baifenbi;
		clone.zishenshijianjiasu = original.zishenshijianjiasu;
		// The sixteen maomin_gc booleans and the NiLian stacks finish the copy. The NiLian stacks
		// are shared by reference in the same way as the other ItemStack fields.
		clone.maomin_gc_1 = original.maomin_gc_1;
		clone.maomin_gc_2 = original.maomin_gc_2;
		clone.maomin_gc_3 = original.maomin_gc_3;
		clone.maomin_gc_4 = original.maomin_gc_4;
		clone.maomin_gc_5 = original.maomin_gc_5;
		clone.maomin_gc_6 = original.maomin_gc_6;
		clone.maomin_gc_7 = original.maomin_gc_7;
		clone.maomin_gc_8 = original.maomin_gc_8;
		clone.maomin_gc_9 = original.maomin_gc_9;
		clone.maomin_gc_10 = original.maomin_gc_10;
		clone.maomin_gc_11 = original.maomin_gc_11;
		clone.maomin_gc_12 = original.maomin_gc_12;
		clone.maomin_gc_13 = original.maomin_gc_13;
		clone.maomin_gc_14 = original.maomin_gc_14;
		clone.maomin_gc_15 = original.maomin_gc_15;
		clone.maomin_gc_16 = original.maomin_gc_16;
		clone.maomin_cs = original.maomin_cs;
		clone.NiLian_gc = original.NiLian_gc;
		clone.NiLian_gc1 = original.NiLian_gc1;
		clone.NiLian_gc2 = original.NiLian_gc2;
		clone.NiLian_sl = original.NiLian_sl;
		if (!event.isWasDeath()) {
		}
		// Replaces the new entity's attachment with the filled clone. Because this happens before
		// the respawn event fires, the snapshot sent there already holds the copied values.
		event.getEntity().setData(PLAYER_VARIABLES, clone);
	}

	/**
	 * Holds one player's values and converts them to and from a CompoundTag. The same NBT form is
	 * used for saving with the player and for the network codec, so one pair of methods serves
	 * both paths.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Package-private and left out of serializeNBT, so it is neither saved nor sent. It only
		 * tells the tick handler that a snapshot is owed.
		 */
		boolean _syncDirty = false;
		/**
		 * Each double here starts at 0 and round-trips under a key equal to its field name. A new
		 * field needs matching lines in serializeNBT, deserializeNBT and clonePlayer, or it is
		 * lost on save, on sync or on respawn respectively.
		 */
		public double daohen_yudao = 0;
		public double dahen_zhoudao = 0;
		public double dahen_rendao = 0;
		public double dahen_tiandao = 0;
		public double dahen_qidao = 0;
		public double dahen_nudao = 0;
		public double dahen_zhidao = 0;
		public double dahen_xingdao = 0;
		public double dahen_zhendao = 0;
		public double dahen_liandao = 0;
		public double daohen_bingxuedao = 0;
		public double daohen_jindao = 0;
		public double daohen_mudao = 0;
		public double daohen_shuidao = 0;
		public double daohen_yandao = 0;
		public double daohen_tudao = 0;
		public double daohen_fengdao = 0;
		public double daohen_guangdao = 0;
		public double daohen_andao = 0;
		public double daohen_yingdao = 0;
		public double daohen_lvdao = 0;
		public double daohen_lidao = 0;
		public double daohen_shidao = 0;
		public double daohen_huadao = 0;
		public double daohen_toudao = 0;
		public double daohen_yundao = 0;
		public double daohen_yundao2 = 0;
		public double daohen_leidao = 0;
		public double daohen_xindao = 0;
		public double daohen_yindao = 0;
		public double daohen_gudao = 0;
		public double daohen_xudao = 0;
		public double daohen_jindao2 = 0;
		public double daohen_hundao = 0;
		public double daohen_jiandao = 0;

		/**
		 * These doubles follow the same pattern: initial 0, one NBT key each.
		 */
		public double daohen_daodao = 0;
		public double daohen_dandao = 0;
		public double daohen_xuedao = 0;
		public double daohen_dudao = 0;
		public double daohen_huandao = 0;
		public double daohen_yuedao = 0;
		public double daohen_mengdao = 0;
		public double daohen_bingdao = 0;
		public double daohen_bianhuadao = 0;

		/**
		 * The liupai_ group mirrors the daohen/dahen group, plus liupai_qingmeidao and
		 * liupai_feixingdao, which have no daohen_ counterpart here.
		 */
		public double liupai_yudao = 0;
		public double liupai_zhoudao = 0;
		public double liupai_rendao = 0;
		public double liupai_tiandao = 0;
		public double liupai_qidao = 0;
		public double liupai_nudao = 0;
		public double liupai_zhidao = 0;
		public double liupai_xingdao = 0;
		public double liupai_zhendao = 0;
		public double liupai_liandao = 0;
		public double liupai_qingmeidao = 0;
		public double liupai_jindao = 0;
		public double liupai_mudao = 0;
		public double liupai_shuidao = 0;
		public double liupai_yandao = 0;
		public double liupai_tudao = 0;
		public double liupai_fengdao = 0;
		public double liupai_guangdao = 0;
		public double liupai_andao = 0;
		public double liupai_yingdao = 0;
		public double liupai_lvdao = 0;
		public double liupai_lidao = 0;
		public double liupai_shidao = 0;
		public double liupai_huadao = 0;
		public double liupai_toudao = 0;
		public double liupai_yundao = 0;
		public double liupai_yundao2 = 0;
		public double liupai_leidao = 0;
		public double liupai_xindao = 0;
		public double liupai_yindao = 0;
		public double Liupai_gudao = 0;
		public double liupai_xudao = 0;
		public double liupai_jindao2 = 0;
		public double liupai_hundao = 0;
		public double liupai_jiandao = 0;
		public double liupai_daodao = 0;
		public double liupai_dandao = 0;
		public double liupai_xuedao = 0;
		public double liupai_dudao = 0;
		public double liupai_huandao = 0;
		public double liupai_yuedao = 0;
		public double liupai_mengdao = 0;
		public double liupai_bingdao = 0;
		public double liupai_bianhuadao = 0;
		public double liupai_bingxuedao = 0;
		public double liupai_feixingdao = 0;

		/**
		 * General stat doubles, all starting at 0. A zuida_ field and its plain counterpart are
		 * stored independently; nothing in this class keeps one below the other.
		 */
		public double zhenyuan = 0;
		public double zuida_zhenyuan = 0;
		public double jingli = 0;
		public double zuida_jingli = 0;
		public double hunpo = 0;
		public double zuida_hunpo = 0;
		public double qian_shan = 0;
		public double hou_shan = 0;
		public double zui_shan = 0;
		public double you_shan = 0;
		public double tizhi = 0;
		public double di_yu = 0;
		public double shouyuan = 0;
		public double qiyun = 0;
		public double kongqiao = 0;
		public double daode = 0;
		public double gushi_xiulian_jindu = 0;
		public double gushi_xiulian_dangqian = 0;
		public double jieduan = 0;
		public double zhuanshu = 0;
		public double yali = 0;
		public double benminggu = 0;
		public double ZhanDouMoShi = 0;
		public double cd = 0;
		public double pg = 0;
		public double ax = 0;
		public double ay = 0;
		public double az = 0;
		public double fangyuli = 0;

		public double LianGuJinDu = 0;
		/**
		 * Booleans are stored in NBT as a byte, so they read back as true or false without any
		 * numeric range issues.
		 */
		public boolean LianGu = false;
		public double GuFang = 0;
		public double lg_ke = 0;
		public double yl_ke = 0;
		public double yl_m = 0;
		public double benming = 0;
		public double benming_ke = 0;
		public double hp_hf = 0;
		public double hp_ke = 0;
		public double niantou = 0;
		public double daji = 0;
		public boolean shiqiao = false;
		public double kslg_ke = 0;
		public double shouyuan_ke = 0;
		public double shouyuan_miao = 0;
		public double shouyuan_fen = 0;
		public double sanzhao1 = 0;
		public double sanzhao2 = 0;
		public double sanzhao3 = 0;
		public double sanzhao4 = 0;
		public double niantou_zhida = 0;
		public double niantou_rongliang = 0;
		public double sanzhao_CD = 0;
		public double yuanshishuliang = 0;
		public double tuisuan_ke = 0;
		public double tou = 0;
		public double renwu1 = 0;
		public double renwu2 = 0;
		public double renwu3 = 0;
		public double renwu4 = 0;
		public double renwu5 = 0;
		public double rwss = 0;
		public double renqi = 0;
		public double xingbie = 0;
		public double YinYanZhuanShenGu = 0;
		public double zhongzu = 0;
		public boolean fangju1 = false;
		public double quanbu_ke = 0;
		public double kssxsz = 0;
		public double zhuangbei = 0;
		public double fudichouxin = 0;
		public double rwdh = 0;
		public double rwzbxs = 0;
		public double gongjili = 0;
		public double shengmingzhi = 0;
		public double jinfengwendao = 0;
		/**
		 * Ten numbered slots plus a _1 variant of each; slot N and slot N_1 are separate keys with
		 * no link enforced in this class.
		 */
		public double nudaolanwei_1 = 0;
		public double nudaolanwei_2 = 0;
		public double nudaolanwei_3 = 0;
		public double nudaolanwei_4 = 0;
		public double nudaolanwei_5 = 0;
		public double nudaolanwei_6 = 0;
		public double nudaolanwei_7 = 0;
		public double nudaolanwei_8 = 0;
		public double nudaolanwei_9 = 0;
		public double nudaolanwei_10 = 0;
		public double nudaoshuliang = 0;
		public double nudaoshangxian = 0;
		public double nudaolanwei_1_1 = 0;
		public double nudaolanwei_2_1 = 0;
		public double nudaolanwei_3_1 = 0;
		public double nudaolanwei_4_1 = 0;
		public double nudaolanwei_5_1 = 0;
		public double nudaolanwei_6_1 = 0;
		public double nudaolanwei_7_1 = 0;
		public double nudaolanwei_8_1 = 0;
		public double nudaolanwei_9_1 = 0;
		public double nudaolanwei_10_1 = 0;
		/**
		 * String fields start empty and are written with putString. A null assigned here by other
		 * code would not survive serializeNBT, since CompoundTag does not accept null strings.
		 */
		public String nudaoxianshishuju1 = "";
		public String nudaoxianshishuju2 = "";
		public String nudaoxianshishuju3 = "";
		public String nudaoxianshishuju4 = "";
		public String nudaoxianshishuju5 = "";
		public String nudaoxianshishuju6 = "";
		public String nudaoxianshishuju7 = "";
		public String nudaoxianshishuju8 = "";
		public String nudaoxianshishuju9 = "";
		public String nudaoxianshishuju10 = "";
		public boolean nudaoxuanze1 = false;
		public boolean nudaoxuanze2 = false;
		public boolean nudaoxuanze3 = false;
		public boolean nudaoxuanze4 = false;
		public boolean nudaoxuanze5 = false;
		public boolean nudaoxuanze6 = false;
		public boolean nudaoxuanze7 = false;
		public boolean nudaoxuanze8 = false;
		public boolean nudaoxuanze9 = false;
		public boolean nudaoxuanze10 = false;
		public double nudaoshengjishuliang = 0;
		public double nudaoshengjizhongzu1 = 0;
		public double nudaoshengjizhongzu2 = 0;
		public double nudaoshengjizhongzu3 = 0;
		public String nudaoshuju = "";
		public double nudaoxingji = 0;
		public double nudaolanwei = 0;
		/**
		 * Starts as a two-character string of double-quote marks, not as an empty string. However,
		 * a tag missing this key reads back as the empty string, so the two starting states
		 * differ.
		 */
		public String nudaozhuren = "\"\"";
		public double shengchang_CD = 0;
		/**
		 * The only stat here with a non-zero start value (10). deserializeNBT reads a missing key
		 * as 0, so a tag lacking hunpo_kangxing turns 10 into 0 rather than keeping the start
		 * value.
		 */
		public double hunpo_kangxing = 10;
		public double qiyun_shangxian = 0;
		public double KE1 = 0;
		public double KE2 = 0;
		public double KE3 = 0;
		public double yOff = 0;
		public double x2 = 0;
		public double z2 = 0;
		/**
		 * ItemStack fields start as ItemStack.EMPTY rather than null, so code reading them can
		 * call stack methods without a null check.
		 */
		public ItemStack K1 = ItemStack.EMPTY;
		public double counter = 0;
		public double counter2 = 0;
		public double localRad = 0;
		public double sanzhao_CD1 = 0;
		public double sanzhao_CD2 = 0;
		public double sanzhao_CD3 = 0;
		public double LianGuChengGongLv = 0;
		public double hunpo_kangxing_shangxian = 0;
		/**
		 * Per ShaZhao group: one main stack, ten GuChong stacks, then ten _NaiJiu doubles whose
		 * numbers match the GuChong slot numbers. Nothing in this class ties a _NaiJiu value to
		 * whether its stack is empty.
		 */
		public ItemStack ShaZhao1 = ItemStack.EMPTY;
		public ItemStack ShaZhao1_GuChong1 = ItemStack.EMPTY;
		public ItemStack ShaZhao1_GuChong2 = ItemStack.EMPTY;
		public ItemStack ShaZhao1_GuChong3 = ItemStack.EMPTY;
		public ItemStack ShaZhao1_GuChong4 = ItemStack.EMPTY;
		public ItemStack ShaZhao1_GuChong5 = ItemStack.EMPTY;
		public ItemStack ShaZhao1_GuChong6 = ItemStack.EMPTY;
		public ItemStack ShaZhao1_GuChong7 = ItemStack.EMPTY;
		public ItemStack ShaZhao1_GuChong8 = ItemStack.EMPTY;
		public ItemStack ShaZhao1_GuChong9 = ItemStack.EMPTY;
		public ItemStack ShaZhao1_GuChong10 = ItemStack.EMPTY;
		public double ShaZhao1_GuChong1_NaiJiu = 0;
		public double ShaZhao1_GuChong2_NaiJiu = 0;
		public double ShaZhao1_GuChong3_NaiJiu = 0;
		public double ShaZhao1_GuChong4_NaiJiu = 0;
		public double ShaZhao1_GuChong5_NaiJiu = 0;
		public double ShaZhao1_GuChong6_NaiJiu = 0;
		public double ShaZhao1_GuChong7_NaiJiu = 0;
		public double ShaZhao1_GuChong8_NaiJiu = 0;
		public double ShaZhao1_GuChong9_NaiJiu = 0;
		public double ShaZhao1_GuChong10_NaiJiu = 0;
		public ItemStack ShaZhao2 = ItemStack.EMPTY;
		public ItemStack ShaZhao2_GuChong1 = ItemStack.EMPTY;
		public ItemStack ShaZhao2_GuChong2 = ItemStack.EMPTY;
		public ItemStack ShaZhao2_GuChong3 = ItemStack.EMPTY;
		public ItemStack ShaZhao2_GuChong4 = ItemStack.EMPTY;
		public ItemStack ShaZhao2_GuChong5 = ItemStack.EMPTY;
		public ItemStack ShaZhao2_GuChong6 = ItemStack.EMPTY;
		public ItemStack ShaZhao2_GuChong7 = ItemStack.EMPTY;
		public ItemStack ShaZhao2_GuChong8 = ItemStack.EMPTY;
		public ItemStack ShaZhao2_GuChong9 = ItemStack.EMPTY;
		public ItemStack ShaZhao2_GuChong10 = ItemStack.EMPTY;
		public double ShaZhao2_GuChong1_NaiJiu = 0;
		public double ShaZhao2_GuChong2_NaiJiu = 0;
		public double ShaZhao2_GuChong3_NaiJiu = 0;
		public double ShaZhao2_GuChong4_NaiJiu = 0;
		public double ShaZhao2_GuChong5_NaiJiu = 0;
		public double ShaZhao2_GuChong6_NaiJiu = 0;
		public double ShaZhao2_GuChong7_NaiJiu = 0;
		public double ShaZhao2_GuChong8_NaiJiu = 0;
		public double ShaZhao2_GuChong9_NaiJiu = 0;
		public double ShaZhao2_GuChong10_NaiJiu = 0;
		public ItemStack ShaZhao3 = ItemStack.EMPTY;
		public ItemStack ShaZhao3_GuChong1 = ItemStack.EMPTY;
		public ItemStack ShaZhao3_GuChong2 = ItemStack.EMPTY;
		public ItemStack ShaZhao3_GuChong3 = ItemStack.EMPTY;
		public ItemStack ShaZhao3_GuChong4 = ItemStack.EMPTY;
		public ItemStack ShaZhao3_GuChong5 = ItemStack.EMPTY;
		public ItemStack ShaZhao3_GuChong6 = ItemStack.EMPTY;
		public ItemStack ShaZhao3_GuChong7 = ItemStack.EMPTY;
		public ItemStack ShaZhao3_GuChong8 = ItemStack.EMPTY;
		public ItemStack ShaZhao3_GuChong9 = ItemStack.EMPTY;
		public ItemStack ShaZhao3_GuChong10 = ItemStack.EMPTY;
		public double ShaZhao3_GuChong1_NaiJiu = 0;
		public double ShaZhao3_GuChong2_NaiJiu = 0;
		public double ShaZhao3_GuChong3_NaiJiu = 0;
		public double ShaZhao3_GuChong4_NaiJiu = 0;
		public double ShaZhao3_GuChong5_NaiJiu = 0;
		public double ShaZhao3_GuChong6_NaiJiu = 0;
		public double ShaZhao3_GuChong7_NaiJiu = 0;
		public double ShaZhao3_GuChong8_NaiJiu = 0;
		public double ShaZhao3_GuChong9_NaiJiu = 0;
		public double ShaZhao3_GuChong10_NaiJiu = 0;
		public ItemStack ShaZhao4 = ItemStack.EMPTY;
		public ItemStack ShaZhao4_GuChong1 = ItemStack.EMPTY;
		public ItemStack ShaZhao4_GuChong2 = ItemStack.EMPTY;
		public ItemStack ShaZhao4_GuChong3 = ItemStack.EMPTY;
		public ItemStack ShaZhao4_GuChong4 = ItemStack.EMPTY;
		public ItemStack ShaZhao4_GuChong5 = ItemStack.EMPTY;
		public ItemStack ShaZhao4_GuChong6 = ItemStack.EMPTY;
		public ItemStack ShaZhao4_GuChong7 = ItemStack.EMPTY;
		public ItemStack ShaZhao4_GuChong8 = ItemStack.EMPTY;
		public ItemStack ShaZhao4_GuChong9 = ItemStack.EMPTY;
		public ItemStack ShaZhao4_GuChong10 = ItemStack.EMPTY;
		public double ShaZhao4_GuChong1_NaiJiu = 0;
		public double ShaZhao4_GuChong2_NaiJiu = 0;
		public double ShaZhao4_GuChong3_NaiJiu = 0;
		public double ShaZhao4_GuChong4_NaiJiu = 0;
		public double ShaZhao4_GuChong5_NaiJiu = 0;
		public double ShaZhao4_GuChong6_NaiJiu = 0;
		public double ShaZhao4_GuChong7_NaiJiu = 0;
		public double ShaZhao4_GuChong8_NaiJiu = 0;
		public double ShaZhao4_GuChong9_NaiJiu = 0;
		public double ShaZhao4_GuChong10_NaiJiu = 0;
		/**
		 * The PaiMaiHang group mixes stacks, prices and text; each kind uses its own NBT call (put
		 * with saveOptional, putDouble, putString).
		 */
		public ItemStack PaiMaiHang_PaiPin = ItemStack.EMPTY;
		public double PaiMaiHang_jiage = 0;
		public ItemStack PaiMaiHang_PaiPin1 = ItemStack.EMPTY;
		public double PaiMaiHang_JingJia = 0;
		public double PaiMaiHang_ShiJian = 0;
		public double PaiMaiHang_jiage1 = 0;
		public String PaiMaiHang_LiaoTian1 = "";
		public String PaiMaiHang_LiaoTian2 = "";
		public String PaiMaiHang_LiaoTian3 = "";
		public String PaiMaiHang_LiaoTian4 = "";
		public String PaiMaiHang_LiaoTian5 = "";
		public String PaiMaiHang_LiaoTian6 = "";
		public String PaiMaiHang_LiaoTian7 = "";
		public String PaiMaiHang_LiaoTian8 = "";
		public String PaiMaiHang_LiaoTian9 = "";
		public String PaiMaiHang_LiaoTian10 = "";
		public String PaiMaiHang_LiaoTian11 = "";
		public String PaiMaiHang_LiaoTian12 = "";
		public String PaiMaiHang_LiaoTian13 = "";
		public String PaiMaiHang_LiaoTian14 = "";
		/**
		 * Six JiPai stacks, each paired by number with a JiPai N_1 string declared just below.
		 */
		public ItemStack PaiMaiHang_JiPai1 = ItemStack.EMPTY;
		public ItemStack PaiMaiHang_JiPai2 = ItemStack.EMPTY;
		public ItemStack PaiMaiHang_JiPai3 = ItemStack.EMPTY;
		public ItemStack PaiMaiHang_JiPai4 = ItemStack.EMPTY;
		public ItemStack PaiMaiHang_JiPai5 = ItemStack.EMPTY;
		public ItemStack PaiMaiHang_JiPai6 = ItemStack.EMPTY;
		public String PaiMaiHang_JiPai1_1 = "";
		public String PaiMaiHang_JiPai2_1 = "";
		public String PaiMaiHang_JiPai3_1 = "";
		public String PaiMaiHang_JiPai4_1 = "";
		public String PaiMaiHang_JiPai5_1 = "";
		public String PaiMaiHang_JiPai6_1 = "";
		public double FengYuLouGui_RenWu = 0;
		public double FengYuLouGui_RenWu1 = 0;
		public double FengYuLouGui_RenWu2 = 0;
		public double FengYuLouGui_RenWu3 = 0;
		/**
		 * Like nudaozhuren, these start as two quote characters but read back as the empty string
		 * when the key is absent from a tag.
		 */
		public String FengYuLou1_RenWu1 = "\"\"";
		public String FengYuLou1_NeiRong1 = "\"\"";
		public String FengYuLou1_NeiRong2 = "\"\"";
		public String FengYuLou1_NeiRong3 = "\"\"";
		public String FengYuLou1_NeiRong4 = "\"\"";
		public String FengYuLou1_NeiRong5 = "\"\"";
		public String FengYuLou1_YaoQiu1 = "\"\"";
		public String FengYuLou1_YaoQiu2 = "\"\"";
		public String FengYuLou1_YaoQiu3 = "\"\"";
		public String FengYuLou2_RenWu1 = "\"\"";
		public String FengYuLou2_NeiRong1 = "\"\"";
		public String FengYuLou2_NeiRong2 = "\"\"";
		public String FengYuLou2_NeiRong3 = "\"\"";
		public String FengYuLou2_NeiRong4 = "\"\"";
		public String FengYuLou2_NeiRong5 = "\"\"";
		public String FengYuLou2_YaoQiu1 = "\"\"";
		public String FengYuLou2_YaoQiu2 = "\"\"";
		public String FengYuLou2_YaoQiu3 = "\"\"";
		public String FengYuLou3_RenWu1 = "\"\"";
		public String FengYuLou3_NeiRong1 = "\"\"";
		public String FengYuLou3_NeiRong2 = "\"\"";
		public String FengYuLou3_NeiRong3 = "\"\"";
		public String FengYuLou3_NeiRong4 = "\"\"";
		public String FengYuLou3_NeiRong5 = "\"\"";
		public String FengYuLou3_YaoQiu1 = "\"\"";
		public String FengYuLou3_YaoQiu2 = "\"\"";
		public String FengYuLou3_YaoQiu3 = "\"\"";
		public double GongXianZhi = 0;
		/**
		 * Starts true, but getBoolean on a missing key gives false. A tag without this key
		 * therefore switches it off when loaded.
		 */
		public boolean veldenia_ui = true;
		public double daohen_zong = 0;
		/**
		 * These multipliers start at 1. A tag missing the key loads 0, so any code multiplying by
		 * them would then get 0 instead of the unchanged value.
		 */
		public double zhoudao_shijian = 1;
		public double zhoudao_shijian_baifenbi = 1;
		public double zhoudao_cd = 1;
		public double zhoudao_cd_baifenbi = 1;
		public double zishenshijianjiasu = 1;
		public boolean maomin_gc_1 = false;
		public boolean maomin_gc_2 = false;
		public boolean maomin_gc_3 = false;
		public boolean maomin_gc_4 = false;
		public boolean maomin_gc_5 = false;
		public boolean maomin_gc_6 = false;
		public boolean maomin_gc_7 = false;
		public boolean maomin_gc_8 = false;
		public boolean maomin_gc_9 = false;
		public boolean maomin_gc_10 = false;
		public boolean maomin_gc_11 = false;
		public boolean maomin_gc_12 = false;
		public boolean maomin_gc_13 = false;
		public boolean maomin_gc_14 = false;
		public boolean maomin_gc_15 = false;
		public boolean maomin_gc_16 = false;
		public double maomin_cs = 0;
		/**
		 * Three more stacks and a count, stored the same way as the other ItemStack and double
		 * fields.
		 */
		public ItemStack NiLian_gc = ItemStack.EMPTY;
		public ItemStack NiLian_gc1 = ItemStack.EMPTY;
		public ItemStack NiLian_gc2 = ItemStack.EMPTY;
		public double NiLian_sl = 0;

		/**
		 * Builds a new compound on each call and never reuses one. It is called by the attachment
		 * system when the player is saved, by the stream codec for each sync packet, and by the
		 * client handler when copying into the live attachment.
		 */
		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			// Keys are the field names as written, including dahen_ and the capital in
			// Liupai_gudao. Renaming a key means existing saves load 0 for it.
			nbt.putDouble("daohen_yudao", daohen_yudao);
			nbt.putDouble("dahen_zhoudao", dahen_zhoudao);
			nbt.putDouble("dahen_rendao", dahen_rendao);
			nbt.putDouble("dahen_tiandao", dahen_tiandao);
			nbt.putDouble("dahen_qidao", dahen_qidao);
			nbt.putDouble("dahen_nudao", dahen_nudao);
			nbt.putDouble("dahen_zhidao", dahen_zhidao);
			nbt.putDouble("dahen_xingdao", dahen_xingdao);
			nbt.putDouble("dahen_zhendao", dahen_zhendao);
			nbt.putDouble("dahen_liandao", dahen_liandao);
			nbt.putDouble("daohen_bingxuedao", daohen_bingxuedao);
			nbt.putDouble("daohen_jindao", daohen_jindao);
			nbt.putDouble("daohen_mudao", daohen_mudao);
			nbt.putDouble("daohen_shuidao", daohen_shuidao);
			nbt.putDouble("daohen_yandao", daohen_yandao);
			nbt.putDouble("daohen_tudao", daohen_tudao);
			nbt.putDouble("daohen_fengdao", daohen_fengdao);
			nbt.putDouble("daohen_guangdao", daohen_guangdao);
			nbt.putDouble("daohen_andao", daohen_andao);
			nbt.putDouble("daohen_yingdao", daohen_yingdao);
			nbt.putDouble("daohen_lvdao", daohen_lvdao);
			nbt.putDouble("daohen_lidao", daohen_lidao);
			nbt.putDouble("daohen_shidao", daohen_shidao);
			nbt.putDouble("daohen_huadao", daohen_huadao);
			nbt.putDouble("daohen_toudao", daohen_toudao);
			nbt.putDouble("daohen_yundao", daohen_yundao);
			nbt.putDouble("daohen_yundao2", daohen_yundao2);
			nbt.putDouble("daohen_leidao", daohen_leidao);
			nbt.putDouble("daohen_xindao", daohen_xindao);
			nbt.putDouble("daohen_yindao", daohen_yindao);
			nbt.putDouble("daohen_gudao", daohen_gudao);
			nbt.putDouble("daohen_xudao", daohen_xudao);
			nbt.putDouble("daohen_jindao2", daohen_jindao2);
			nbt.putDouble("daohen_hundao", daohen_hundao);
			nbt.putDouble("daohen_jiandao", daohen_jiandao);
			nbt.putDouble("daohen_daodao", daohen_daodao);
			nbt.putDouble("daohen_dandao", daohen_dandao);
			nbt.putDouble("daohen_xuedao", daohen_xuedao);
			nbt.putDouble("daohen_dudao", daohen_dudao);
			nbt.putDouble("daohen_huandao", daohen_huandao);
			nbt.putDouble("daohen_yuedao", daohen_yuedao);
			nbt.putDouble("daohen_mengdao", daohen_mengdao);
			nbt.putDouble("daohen_bingdao", daohen_bingdao);
			nbt.putDouble("daohen_bianhuadao", daohen_bianhuadao);
			nbt.putDouble("liupai_yudao", liupai_yudao);
			nbt.putDouble("liupai_zhoudao", liupai_zhoudao);
			nbt.putDouble("liupai_rendao", liupai_rendao);
			nbt.putDouble("liupai_tiandao", liupai_tiandao);
			nbt.putDouble("liupai_qidao", liupai_qidao);
			nbt.putDouble("liupai_nudao", liupai_nudao);
			nbt.putDouble("liupai_zhidao", liupai_zhidao);
			nbt.putDouble("liupai_xingdao", liupai_xingdao);
			nbt.putDouble("liupai_zhendao", liupai_zhendao);
			nbt.putDouble("liupai_liandao", liupai_liandao);
			nbt.putDouble("liupai_qingmeidao", liupai_qingmeidao);
			nbt.putDouble("liupai_jindao", liupai_jindao);
			nbt.putDouble("liupai_mudao", liupai_mudao);
			nbt.putDouble("liupai_shuidao", liupai_shuidao);
			nbt.putDouble("liupai_yandao", liupai_yandao);
			nbt.putDouble("liupai_tudao", liupai_tudao);
			nbt.putDouble("liupai_fengdao", liupai_fengdao);
			nbt.putDouble("liupai_guangdao", liupai_guangdao);
			nbt.putDouble("liupai_andao", liupai_andao);
			nbt.putDouble("liupai_yingdao", liupai_yingdao);
			nbt.putDouble("liupai_lvdao", liupai_lvdao);
			nbt.putDouble("liupai_lidao", liupai_lidao);
			nbt.putDouble("liupai_shidao", liupai_shidao);
			nbt.putDouble("liupai_huadao", liupai_huadao);
			nbt.putDouble("liupai_toudao", liupai_toudao);
			nbt.putDouble("liupai_yundao", liupai_yundao);
			nbt.putDouble("liupai_yundao2", liupai_yundao2);
			nbt.putDouble("liupai_leidao", liupai_leidao);
			nbt.putDouble("liupai_xindao", liupai_xindao);
			nbt.putDouble("liupai_yindao", liupai_yindao);
			nbt.putDouble("Liupai_gudao", Liupai_gudao);
			nbt.putDouble("liupai_xudao", liupai_xudao);
			nbt.putDouble("liupai_jindao2", liupai_jindao2);
			nbt.putDouble("liupai_hundao", liupai_hundao);
			nbt.putDouble("liupai_jiandao", liupai_jiandao);
			nbt.putDouble("liupai_daodao", liupai_daodao);
			nbt.putDouble("liupai_dandao", liupai_dandao);
			nbt.putDouble("liupai_xuedao", liupai_xuedao);
			nbt.putDouble("liupai_dudao", liupai_dudao);
			nbt.putDouble("liupai_huandao", liupai_huandao);
			nbt.putDouble("liupai_yuedao", liupai_yuedao);
			nbt.putDouble("liupai_mengdao", liupai_mengdao);
			nbt.putDouble("liupai_bingdao", liupai_bingdao);
			nbt.putDouble("liupai_bianhuadao", liupai_bianhuadao);
			nbt.putDouble("liupai_bingxuedao", liupai_bingxuedao);
			nbt.putDouble("liupai_feixingdao", liupai_feixingdao);
			nbt.putDouble("zhenyuan", zhenyuan);
			nbt.putDouble("zuida_zhenyuan", zuida_zhenyuan);
			nbt.putDouble("jingli", jingli);
			nbt.putDouble("zuida_jingli", zuida_jingli);
			nbt.putDouble("hunpo", hunpo);
			nbt.putDouble("zuida_hunpo", zuida_hunpo);
			nbt.putDouble("qian_shan", qian_shan);
			nbt.putDouble("hou_shan", hou_shan);
			nbt.putDouble("zui_shan", zui_shan);
			nbt.putDouble("you_shan", you_shan);
			nbt.putDouble("tizhi", tizhi);
			nbt.putDouble("di_yu", di_yu);
			nbt.putDouble("shouyuan", shouyuan);
			nbt.putDouble("qiyun", qiyun);
			nbt.putDouble("kongqiao", kongqiao);
			nbt.putDouble("daode", daode);
			nbt.putDouble("gushi_xiulian_jindu", gushi_xiulian_jindu);
			nbt.putDouble("gushi_xiulian_dangqian", gushi_xiulian_dangqian);
			nbt.putDouble("jieduan", jieduan);
			nbt.putDouble("zhuanshu", zhuanshu);
			nbt.putDouble("yali", yali);
			nbt.putDouble("benminggu", benminggu);
			nbt.putDouble("ZhanDouMoShi", ZhanDouMoShi);
			nbt.putDouble("cd", cd);
			nbt.putDouble("pg", pg);
			nbt.putDouble("ax", ax);
			nbt.putDouble("ay", ay);
			nbt.putDouble("az", az);
			nbt.putDouble("fangyuli", fangyuli);

			nbt.putDouble("LianGuJinDu", LianGuJinDu);
			// putBoolean stores a byte (1 or 0), which getBoolean in deserializeNBT reads back as
			// a non-zero check.
			nbt.putBoolean("LianGu", LianGu);
			nbt.putDouble("GuFang", GuFang);
			nbt.putDouble("lg_ke", lg_ke);
			nbt.putDouble("yl_ke", yl_ke);
			nbt.putDouble("yl_m", yl_m);
			nbt.putDouble("benming", benming);
			nbt.putDouble("benming_ke", benming_ke);
			nbt.putDouble("hp_hf", hp_hf);
			nbt.putDouble("hp_ke", hp_ke);
			nbt.putDouble("niantou", niantou);
			nbt.putDouble("daji", daji);
			nbt.putBoolean("shiqiao", shiqiao);
			nbt.putDouble("kslg_ke", kslg_ke);
			nbt.putDouble("shouyuan_ke", shouyuan_ke);
			nbt.putDouble("shouyuan_miao", shouyuan_miao);
			nbt.putDouble("shouyuan_fen", shouyuan_fen);
			nbt.putDouble("sanzhao1", sanzhao1);
			nbt.putDouble("sanzhao2", sanzhao2);
			nbt.putDouble("sanzhao3", sanzhao3);
			nbt.putDouble("sanzhao4", sanzhao4);
			nbt.putDouble("niantou_zhida", niantou_zhida);
			nbt.putDouble("niantou_rongliang", niantou_rongliang);
			nbt.putDouble("sanzhao_CD", sanzhao_CD);
			nbt.putDouble("yuanshishuliang", yuanshishuliang);
			nbt.putDouble("tuisuan_ke", tuisuan_ke);
			nbt.putDouble("tou", tou);
			nbt.putDouble("renwu1", renwu1);
			nbt.putDouble("renwu2", renwu2);
			nbt.putDouble("renwu3", renwu3);
			nbt.putDouble("renwu4", renwu4);
			nbt.putDouble("renwu5", renwu5);
			nbt.putDouble("rwss", rwss);
			nbt.putDouble("renqi", renqi);
			nbt.putDouble("xingbie", xingbie);
			nbt.putDouble("YinYanZhuanShenGu", YinYanZhuanShenGu);
			nbt.putDouble("zhongzu", zhongzu);
			nbt.putBoolean("fangju1", fangju1);
			nbt.putDouble("quanbu_ke", quanbu_ke);
			nbt.putDouble("kssxsz", kssxsz);
			nbt.putDouble("zhuangbei", zhuangbei);
			nbt.putDouble("fudichouxin", fudichouxin);
			nbt.putDouble("rwdh", rwdh);
			nbt.putDouble("rwzbxs", rwzbxs);
			nbt.putDouble("gongjili", gongjili);
			nbt.putDouble("shengmingzhi", shengmingzhi);
			nbt.putDouble("jinfengwendao", jinfengwendao);
			nbt.putDouble("nudaolanwei_1", nudaolanwei_1);
			nbt.putDouble("nudaolanwei_2", nudaolanwei_2);
			nbt.putDouble("nudaolanwei_3", nudaolanwei_3);
			nbt.putDouble("nudaolanwei_4", nudaolanwei_4);
			nbt.putDouble("nudaolanwei_5", nudaolanwei_5);
			nbt.putDouble("nudaolanwei_6", nudaolanwei_6);
			nbt.putDouble("nudaolanwei_7", nudaolanwei_7);
			nbt.putDouble("nudaolanwei_8", nudaolanwei_8);
			nbt.putDouble("nudaolanwei_9", nudaolanwei_9);
			nbt.putDouble("nudaolanwei_10", nudaolanwei_10);
			nbt.putDouble("nudaoshuliang", nudaoshuliang);
			nbt.putDouble("nudaoshangxian", nudaoshangxian);
			nbt.putDouble("nudaolanwei_1_1", nudaolanwei_1_1);
			nbt.putDouble("nudaolanwei_2_1", nudaolanwei_2_1);
			nbt.putDouble("nudaolanwei_3_1", nudaolanwei_3_1);
			nbt.putDouble("nudaolanwei_4_1", nudaolanwei_4_1);
			nbt.putDouble("nudaolanwei_5_1", nudaolanwei_5_1);
			nbt.putDouble("nudaolanwei_6_1", nudaolanwei_6_1);
			nbt.putDouble("nudaolanwei_7_1", nudaolanwei_7_1);
			nbt.putDouble("nudaolanwei_8_1", nudaolanwei_8_1);
			nbt.putDouble("nudaolanwei_9_1", nudaolanwei_9_1);
			nbt.putDouble("nudaolanwei_10_1", nudaolanwei_10_1);
			// String values are written as they are, with no length cap. The whole compound goes
			// into each sync packet, so long strings make every snapshot larger.
			nbt.putString("nudaoxianshishuju1", nudaoxianshishuju1);
			nbt.putString("nudaoxianshishuju2", nudaoxianshishuju2);
			nbt.putString("nudaoxianshishuju3", nudaoxianshishuju3);
			nbt.putString("nudaoxianshishuju4", nudaoxianshishuju4);
			nbt.putString("nudaoxianshishuju5", nudaoxianshishuju5);
			nbt.putString("nudaoxianshishuju6", nudaoxianshishuju6);
			nbt.putString("nudaoxianshishuju7", nudaoxianshishuju7);
			nbt.putString("nudaoxianshishuju8", nudaoxianshishuju8);
			nbt.putString("nudaoxianshishuju9", nudaoxianshishuju9);
			nbt.putString("nudaoxianshishuju10", nudaoxianshishuju10);
			nbt.putBoolean("nudaoxuanze1", nudaoxuanze1);
			nbt.putBoolean("nudaoxuanze2", nudaoxuanze2);
			nbt.putBoolean("nudaoxuanze3", nudaoxuanze3);
			nbt.putBoolean("nudaoxuanze4", nudaoxuanze4);
			nbt.putBoolean("nudaoxuanze5", nudaoxuanze5);
			nbt.putBoolean("nudaoxuanze6", nudaoxuanze6);
			nbt.putBoolean("nudaoxuanze7", nudaoxuanze7);
			nbt.putBoolean("nudaoxuanze8", nudaoxuanze8);
			nbt.putBoolean("nudaoxuanze9", nudaoxuanze9);
			nbt.putBoolean("nudaoxuanze10", nudaoxuanze10);
			nbt.putDouble("nudaoshengjishuliang", nudaoshengjishuliang);
			nbt.putDouble("nudaoshengjizhongzu1", nudaoshengjizhongzu1);
			nbt.putDouble("nudaoshengjizhongzu2", nudaoshengjizhongzu2);
			nbt.putDouble("nudaoshengjizhongzu3", nudaoshengjizhongzu3);
			nbt.putString("nudaoshuju", nudaoshuju);
			nbt.putDouble("nudaoxingji", nudaoxingji);
			nbt.putDouble("nudaolanwei", nudaolanwei);
			nbt.putString("nudaozhuren", nudaozhuren);
			nbt.putDouble("shengchang_CD", shengchang_CD);
			nbt.putDouble("hunpo_kangxing", hunpo_kangxing);
			nbt.putDouble("qiyun_shangxian", qiyun_shangxian);
			nbt.putDouble("KE1", KE1);
			nbt.putDouble("KE2", KE2);
			nbt.putDouble("KE3", KE3);
			nbt.putDouble("yOff", yOff);
			nbt.putDouble("x2", x2);
			nbt.putDouble("z2", z2);
			// saveOptional writes an empty compound for an empty stack rather than skipping the
			// key, so deserializeNBT always finds a compound here and parseOptional turns it back
			// into ItemStack.EMPTY.
			nbt.put("K1", K1.saveOptional(lookupProvider));
			nbt.putDouble("counter", counter);
			nbt.putDouble("counter2", counter2);
			nbt.putDouble("localRad", localRad);

			nbt.putDouble("sanzhao_CD1", sanzhao_CD1);
			nbt.putDouble("sanzhao_CD2", sanzhao_CD2);
			nbt.putDouble("sanzhao_CD3", sanzhao_CD3);
			nbt.putDouble("LianGuChengGongLv", LianGuChengGongLv);
			nbt.putDouble("hunpo_kangxing_shangxian", hunpo_kangxing_shangxian);
			// Each non-empty stack is encoded with the registry lookup, so the items and
			// components it holds must resolve in the registries this provider gives.
			nbt.put("ShaZhao1", ShaZhao1.saveOptional(lookupProvider));
			nbt.put("ShaZhao1_GuChong1", ShaZhao1_GuChong1.saveOptional(lookupProvider));
			nbt.put("ShaZhao1_GuChong2", ShaZhao1_GuChong2.saveOptional(lookupProvider));
			nbt.put("ShaZhao1_GuChong3", ShaZhao1_GuChong3.saveOptional(lookupProvider));
			nbt.put("ShaZhao1_GuChong4", ShaZhao1_GuChong4.saveOptional(lookupProvider));
			nbt.put("ShaZhao1_GuChong5", ShaZhao1_GuChong5.saveOptional(lookupProvider));
			nbt.put("ShaZhao1_GuChong6", ShaZhao1_GuChong6.saveOptional(lookupProvider));
			nbt.put("ShaZhao1_GuChong7", ShaZhao1_GuChong7.saveOptional(lookupProvider));
			nbt.put("ShaZhao1_GuChong8", ShaZhao1_GuChong8.saveOptional(lookupProvider));
			nbt.put("ShaZhao1_GuChong9", ShaZhao1_GuChong9.saveOptional(lookupProvider));
			nbt.put("ShaZhao1_GuChong10", ShaZhao1_GuChong10.saveOptional(lookupProvider));
			nbt.putDouble("ShaZhao1_GuChong1_NaiJiu", ShaZhao1_GuChong1_NaiJiu);
			nbt.putDouble("ShaZhao1_GuChong2_NaiJiu", ShaZhao1_GuChong2_NaiJiu);
			nbt.putDouble("ShaZhao1_GuChong3_NaiJiu", ShaZhao1_GuChong3_NaiJiu);
			nbt.putDouble("ShaZhao1_GuChong4_NaiJiu", ShaZhao1_GuChong4_NaiJiu);
			nbt.putDouble("ShaZhao1_GuChong5_NaiJiu", ShaZhao1_GuChong5_NaiJiu);
			nbt.putDouble("ShaZhao1_GuChong6_NaiJiu", ShaZhao1_GuChong6_NaiJiu);
			nbt.putDouble("ShaZhao1_GuChong7_NaiJiu", ShaZhao1_GuChong7_NaiJiu);
			nbt.putDouble("ShaZhao1_GuChong8_NaiJiu", ShaZhao1_GuChong8_NaiJiu);
			nbt.putDouble("ShaZhao1_GuChong9_NaiJiu", ShaZhao1_GuChong9_NaiJiu);
			nbt.putDouble("ShaZhao1_GuChong10_NaiJiu", ShaZhao1_GuChong10_NaiJiu);
			nbt.put("ShaZhao2", ShaZhao2.saveOptional(lookupProvider));
			nbt.put("ShaZhao2_GuChong1", ShaZhao2_GuChong1.saveOptional(lookupProvider));
			nbt.put("ShaZhao2_GuChong2", ShaZhao2_GuChong2.saveOptional(lookupProvider));
			nbt.put("ShaZhao2_GuChong3", ShaZhao2_GuChong3.saveOptional(lookupProvider));
			nbt.put("ShaZhao2_GuChong4", ShaZhao2_GuChong4.saveOptional(lookupProvider));
			nbt.put("ShaZhao2_GuChong5", ShaZhao2_GuChong5.saveOptional(lookupProvider));
			nbt.put("ShaZhao2_GuChong6", ShaZhao2_GuChong6.saveOptional(lookupProvider));
			nbt.put("ShaZhao2_GuChong7", ShaZhao2_GuChong7.saveOptional(lookupProvider));
			nbt.put("ShaZhao2_GuChong8", ShaZhao2_GuChong8.saveOptional(lookupProvider));
			nbt.put("ShaZhao2_GuChong9", ShaZhao2_GuChong9.saveOptional(lookupProvider));
			nbt.put("ShaZhao2_GuChong10", ShaZhao2_GuChong10.saveOptional(lookupProvider));
			nbt.putDouble("ShaZhao2_GuChong1_NaiJiu", ShaZhao2_GuChong1_NaiJiu);
			nbt.putDouble("ShaZhao2_GuChong2_NaiJiu", ShaZhao2_GuChong2_NaiJiu);
			nbt.putDouble("ShaZhao2_GuChong3_NaiJiu", ShaZhao2_GuChong3_NaiJiu);
			nbt.putDouble("ShaZhao2_GuChong4_NaiJiu", ShaZhao2_GuChong4_NaiJiu);
			nbt.putDouble("ShaZhao2_GuChong5_NaiJiu", ShaZhao2_GuChong5_NaiJiu);
			nbt.putDouble("ShaZhao2_GuChong6_NaiJiu", ShaZhao2_GuChong6_NaiJiu);
			nbt.putDouble("ShaZhao2_GuChong7_NaiJiu", ShaZhao2_GuChong7_NaiJiu);
			nbt.putDouble("ShaZhao2_GuChong8_NaiJiu", ShaZhao2_GuChong8_NaiJiu);
			nbt.putDouble("ShaZhao2_GuChong9_NaiJiu", ShaZhao2_GuChong9_NaiJiu);
			nbt.putDouble("ShaZhao2_GuChong10_NaiJiu", ShaZhao2_GuChong10_NaiJiu);
			nbt.put("ShaZhao3", ShaZhao3.saveOptional(lookupProvider));
			nbt.put("ShaZhao3_GuChong1", ShaZhao3_GuChong1.saveOptional(lookupProvider));
			nbt.put("ShaZhao3_GuChong2", ShaZhao3_GuChong2.saveOptional(lookupProvider));
			nbt.put("ShaZhao3_GuChong3", ShaZhao3_GuChong3.saveOptional(lookupProvider));
			nbt.put("ShaZhao3_GuChong4", ShaZhao3_GuChong4.saveOptional(lookupProvider));
			nbt.put("ShaZhao3_GuChong5", ShaZhao3_GuChong5.saveOptional(lookupProvider));
			nbt.put("ShaZhao3_GuChong6", ShaZhao3_GuChong6.saveOptional(lookupProvider));
			nbt.put("ShaZhao3_GuChong7", ShaZhao3_GuChong7.saveOptional(lookupProvider));
			nbt.put("ShaZhao3_GuChong8", ShaZhao3_GuChong8.saveOptional(lookupProvider));
			nbt.put("ShaZhao3_GuChong9", ShaZhao3_GuChong9.saveOptional(lookupProvider));
			nbt.put("ShaZhao3_GuChong10", ShaZhao3_GuChong10.saveOptional(lookupProvider));
			nbt.putDouble("ShaZhao3_GuChong1_NaiJiu", ShaZhao3_GuChong1_NaiJiu);
			nbt.putDouble("ShaZhao3_GuChong2_NaiJiu", ShaZhao3_GuChong2_NaiJiu);
			nbt.putDouble("ShaZhao3_GuChong3_NaiJiu", ShaZhao3_GuChong3_NaiJiu);
			nbt.putDouble("ShaZhao3_GuChong4_NaiJiu", ShaZhao3_GuChong4_NaiJiu);
			nbt.putDouble("ShaZhao3_GuChong5_NaiJiu", ShaZhao3_GuChong5_NaiJiu);
			nbt.putDouble("ShaZhao3_GuChong6_NaiJiu", ShaZhao3_GuChong6_NaiJiu);
			nbt.putDouble("ShaZhao3_GuChong7_NaiJiu", ShaZhao3_GuChong7_NaiJiu);
			nbt.putDouble("ShaZhao3_GuChong8_NaiJiu", ShaZhao3_GuChong8_NaiJiu);
			nbt.putDouble("ShaZhao3_GuChong9_NaiJiu", ShaZhao3_GuChong9_NaiJiu);
			nbt.putDouble("ShaZhao3_GuChong10_NaiJiu", ShaZhao3_GuChong10_NaiJiu);
			nbt.put("ShaZhao4", ShaZhao4.saveOptional(lookupProvider));
			nbt.put("ShaZhao4_GuChong1", ShaZhao4_GuChong1.saveOptional(lookupProvider));
			nbt.put("ShaZhao4_GuChong2", ShaZhao4_GuChong2.saveOptional(lookupProvider));
			nbt.put("ShaZhao4_GuChong3", ShaZhao4_GuChong3.saveOptional(lookupProvider));
			nbt.put("ShaZhao4_GuChong4", ShaZhao4_GuChong4.saveOptional(lookupProvider));
			nbt.put("ShaZhao4_GuChong5", ShaZhao4_GuChong5.saveOptional(lookupProvider));
			nbt.put("ShaZhao4_GuChong6", ShaZhao4_GuChong6.saveOptional(lookupProvider));
			nbt.put("ShaZhao4_GuChong7", ShaZhao4_GuChong7.saveOptional(lookupProvider));
			nbt.put("ShaZhao4_GuChong8", ShaZhao4_GuChong8.saveOptional(lookupProvider));
			nbt.put("ShaZhao4_GuChong9", ShaZhao4_GuChong9.saveOptional(lookupProvider));
			nbt.put("ShaZhao4_GuChong10", ShaZhao4_GuChong10.saveOptional(lookupProvider));
			nbt.putDouble("ShaZhao4_GuChong1_NaiJiu", ShaZhao4_GuChong1_NaiJiu);
			nbt.putDouble("ShaZhao4_GuChong2_NaiJiu", ShaZhao4_GuChong2_NaiJiu);
			nbt.putDouble("ShaZhao4_GuChong3_NaiJiu", ShaZhao4_GuChong3_NaiJiu);
			nbt.putDouble("ShaZhao4_GuChong4_NaiJiu", ShaZhao4_GuChong4_NaiJiu);
			nbt.putDouble("ShaZhao4_GuChong5_NaiJiu", ShaZhao4_GuChong5_NaiJiu);
			nbt.putDouble("ShaZhao4_GuChong6_NaiJiu", ShaZhao4_GuChong6_NaiJiu);
			nbt.putDouble("ShaZhao4_GuChong7_NaiJiu", ShaZhao4_GuChong7_NaiJiu);
			nbt.putDouble("ShaZhao4_GuChong8_NaiJiu", ShaZhao4_GuChong8_NaiJiu);
			nbt.putDouble("ShaZhao4_GuChong9_NaiJiu", ShaZhao4_GuChong9_NaiJiu);
			nbt.putDouble("ShaZhao4_GuChong10_NaiJiu", ShaZhao4_GuChong10_NaiJiu);
			// PaiMaiHang stacks use the same saveOptional path, so an unfilled PaiPin slot
			// round-trips as EMPTY.
			nbt.put("PaiMaiHang_PaiPin", PaiMaiHang_PaiPin.saveOptional(lookupProvider));
			nbt.putDouble("PaiMaiHang_jiage", PaiMaiHang_jiage);
			nbt.put("PaiMaiHang_PaiPin1", PaiMaiHang_PaiPin1.saveOptional(lookupProvider));
			nbt.putDouble("PaiMaiHang_JingJia", PaiMaiHang_JingJia);
			nbt.putDouble("PaiMaiHang_ShiJian", PaiMaiHang_ShiJian);
			nbt.putDouble("PaiMaiHang_jiage1", PaiMaiHang_jiage1);
			nbt.putString("PaiMaiHang_LiaoTian1", PaiMaiHang_LiaoTian1);
			nbt.putString("PaiMaiHang_LiaoTian2", PaiMaiHang_LiaoTian2);
			nbt.putString("PaiMaiHang_LiaoTian3", PaiMaiHang_LiaoTian3);
			nbt.putString("PaiMaiHang_LiaoTian4", PaiMaiHang_LiaoTian4);
			nbt.putString("PaiMaiHang_LiaoTian5", PaiMaiHang_LiaoTian5);
			nbt.putString("PaiMaiHang_LiaoTian6", PaiMaiHang_LiaoTian6);
			nbt.putString("PaiMaiHang_LiaoTian7", PaiMaiHang_LiaoTian7);
			nbt.putString("PaiMaiHang_LiaoTian8", PaiMaiHang_LiaoTian8);
			nbt.putString("PaiMaiHang_LiaoTian9", PaiMaiHang_LiaoTian9);
			nbt.putString("PaiMaiHang_LiaoTian10", PaiMaiHang_LiaoTian10);
			nbt.putString("PaiMaiHang_LiaoTian11", PaiMaiHang_LiaoTian11);
			nbt.putString("PaiMaiHang_LiaoTian12", PaiMaiHang_LiaoTian12);
			nbt.putString("PaiMaiHang_LiaoTian13", PaiMaiHang_LiaoTian13);
			nbt.putString("PaiMaiHang_LiaoTian14", PaiMaiHang_LiaoTian14);

			nbt.put("PaiMaiHang_JiPai1", PaiMaiHang_JiPai1.saveOptional(lookupProvider));
			nbt.put("PaiMaiHang_JiPai2", PaiMaiHang_JiPai2.saveOptional(lookupProvider));
			nbt.put("PaiMaiHang_JiPai3", PaiMaiHang_JiPai3.saveOptional(lookupProvider));
			nbt.put("PaiMaiHang_JiPai4", PaiMaiHang_JiPai4.saveOptional(lookupProvider));
			nbt.put("PaiMaiHang_JiPai5", PaiMaiHang_JiPai5.saveOptional(lookupProvider));
			nbt.put("PaiMaiHang_JiPai6", PaiMaiHang_JiPai6.saveOptional(lookupProvider));
			nbt.putString("PaiMaiHang_JiPai1_1", PaiMaiHang_JiPai1_1);
			nbt.putString("PaiMaiHang_JiPai2_1", PaiMaiHang_JiPai2_1);
			nbt.putString("PaiMaiHang_JiPai3_1", PaiMaiHang_JiPai3_1);
			nbt.putString("PaiMaiHang_JiPai4_1", PaiMaiHang_JiPai4_1);
			nbt.putString("PaiMaiHang_JiPai5_1", PaiMaiHang_JiPai5_1);
			nbt.putString("PaiMaiHang_JiPai6_1", PaiMaiHang_JiPai6_1);
			nbt.putDouble("FengYuLouGui_RenWu", FengYuLouGui_RenWu);
			nbt.putDouble("FengYuLouGui_RenWu1", FengYuLouGui_RenWu1);
			nbt.putDouble("FengYuLouGui_RenWu2", FengYuLouGui_RenWu2);
			nbt.putDouble("FengYuLouGui_RenWu3", FengYuLouGui_RenWu3);
			nbt.putString("FengYuLou1_RenWu1", FengYuLou1_RenWu1);
			nbt.putString("FengYuLou1_NeiRong1", FengYuLou1_NeiRong1);
			nbt.putString("FengYuLou1_NeiRong2", FengYuLou1_NeiRong2);
			nbt.putString("FengYuLou1_NeiRong3", FengYuLou1_NeiRong3);
			nbt.putString("FengYuLou1_NeiRong4", FengYuLou1_NeiRong4);
			nbt.putString("FengYuLou1_NeiRong5", FengYuLou1_NeiRong5);
			nbt.putString("FengYuLou1_YaoQiu1", FengYuLou1_YaoQiu1);
			nbt.putString("FengYuLou1_YaoQiu2", FengYuLou1_YaoQiu2);
			nbt.putString("FengYuLou1_YaoQiu3", FengYuLou1_YaoQiu3);
			nbt.putString("FengYuLou2_RenWu1", FengYuLou2_RenWu1);
			nbt.putString("FengYuLou2_NeiRong1", FengYuLou2_NeiRong1);
			nbt.putString("FengYuLou2_NeiRong2", FengYuLou2_NeiRong2);
			nbt.putString("FengYuLou2_NeiRong3", FengYuLou2_NeiRong3);
			nbt.putString("FengYuLou2_NeiRong4", FengYuLou2_NeiRong4);
			nbt.putString("FengYuLou2_NeiRong5", FengYuLou2_NeiRong5);
			nbt.putString("FengYuLou2_YaoQiu1", FengYuLou2_YaoQiu1);
			nbt.putString("FengYuLou2_YaoQiu2", FengYuLou2_YaoQiu2);
			nbt.putString("FengYuLou2_YaoQiu3", FengYuLou2_YaoQiu3);
			nbt.putString("FengYuLou3_RenWu1", FengYuLou3_RenWu1);
			nbt.putString("FengYuLou3_NeiRong1", FengYuLou3_NeiRong1);
			nbt.putString("FengYuLou3_NeiRong2", FengYuLou3_NeiRong2);
			nbt.putString("FengYuLou3_NeiRong3", FengYuLou3_NeiRong3);
			nbt.putString("FengYuLou3_NeiRong4", FengYuLou3_NeiRong4);
			nbt.putString("FengYuLou3_NeiRong5", FengYuLou3_NeiRong5);
			nbt.putString("FengYuLou3_YaoQiu1", FengYuLou3_YaoQiu1);
			nbt.putString("FengYuLou3_YaoQiu2", FengYuLou3_YaoQiu2);
			nbt.putString("FengYuLou3_YaoQiu3", FengYuLou3_YaoQiu3);
			nbt.putDouble("GongXianZhi", GongXianZhi);
			// veldenia_ui is written in every compound, so in practice the missing-key false
			// described at the field occurs only for tags produced elsewhere.
			nbt.putBoolean("veldenia_ui", veldenia_ui);
			nbt.putDouble("daohen_zong", daohen_zong);
			nbt.putDouble("zhoudao_shijian", zhoudao_shijian);
			nbt.putDouble("zhoudao_shijian_baifenbi", zhoudao_shijian_baifenbi);
			nbt.putDouble("zhoudao_cd", zhoudao_cd);
			nbt.putDouble("zhoudao_cd_baifenbi", zhoudao_cd_baifenbi);
			nbt.putDouble("zishenshijianjiasu", zishenshijianjiasu);
			nbt.putBoolean("maomin_gc_1", maomin_gc_1);
			nbt.putBoolean("maomin_gc_2", maomin_gc_2);
			nbt.putBoolean("maomin_gc_3", maomin_gc_3);
			nbt.putBoolean("maomin_gc_4", maomin_gc_4);
			nbt.putBoolean("maomin_gc_5", maomin_gc_5);
			nbt.putBoolean("maomin_gc_6", maomin_gc_6);
			nbt.putBoolean("maomin_gc_7", maomin_gc_7);
			nbt.putBoolean("maomin_gc_8", maomin_gc_8);
			nbt.putBoolean("maomin_gc_9", maomin_gc_9);
			nbt.putBoolean("maomin_gc_10", maomin_gc_10);
			nbt.putBoolean("maomin_gc_11", maomin_gc_11);
			nbt.putBoolean("maomin_gc_12", maomin_gc_12);
			nbt.putBoolean("maomin_gc_13", maomin_gc_13);
			nbt.putBoolean("maomin_gc_14", maomin_gc_14);
			nbt.putBoolean("maomin_gc_15", maomin_gc_15);
			nbt.putBoolean("maomin_gc_16", maomin_gc_16);
			nbt.putDouble("maomin_cs", maomin_cs);
			// Last stacks and count. Keep the write order here in step with the read order in
			// deserializeNBT when adding fields, to make the two lists easy to compare, even
			// though NBT lookup is by key.
			nbt.put("NiLian_gc", NiLian_gc.saveOptional(lookupProvider));
			nbt.put("NiLian_gc1", NiLian_gc1.saveOptional(lookupProvider));
			nbt.put("NiLian_gc2", NiLian_gc2.saveOptional(lookupProvider));
			nbt.putDouble("NiLian_sl", NiLian_sl);
			// The returned tag is owned by the caller; nothing in this class keeps a reference to
			// it.
			return nbt;
		}

		/**
		 * Overwrites the fields from a tag by key name. Missing keys fall back to CompoundTag's
		 * defaults (0 for doubles, false for booleans, "" for strings, an empty compound for
		 * stacks), not to the fields' start values. The client handler depends on this method
		 * replacing every value it reads.
		 */
		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// Because getDouble on a missing key returns 0, data saved before a key existed loads
			// that field as 0. This is the value most fields here start with anyway.
			daohen_yudao = nbt.getDouble("daohen_yudao");
			dahen_zhoudao = nbt.getDouble("dahen_zhoudao");
			dahen_rendao = nbt.getDouble("dahen_rendao");
			dahen_tiandao = nbt.getDouble("dahen_tiandao");
			dahen_qidao = nbt.getDouble("dahen_qidao");
			dahen_nudao = nbt.getDouble("dahen_nudao");
			dahen_zhidao = nbt.getDouble("dahen_zhidao");
			dahen_xingdao = nbt.getDouble("dahen_xingdao");
			dahen_zhendao = nbt.getDouble("dahen_zhendao");
			dahen_liandao = nbt.getDouble("dahen_liandao");
			daohen_bingxuedao = nbt.getDouble("daohen_bingxuedao");
			daohen_jindao = nbt.getDouble("daohen_jindao");
			daohen_mudao = nbt.getDouble("daohen_mudao");
			daohen_shuidao = nbt.getDouble("daohen_shuidao");
			daohen_yandao = nbt.getDouble("daohen_yandao");
			daohen_tudao = nbt.getDouble("daohen_tudao");
			daohen_fengdao = nbt.getDouble("daohen_fengdao");
			daohen_guangdao = nbt.getDouble("daohen_guangdao");
			daohen_andao = nbt.getDouble("daohen_andao");
			daohen_yingdao = nbt.getDouble("daohen_yingdao");
			daohen_lvdao = nbt.getDouble("daohen_lvdao");
			daohen_lidao = nbt.getDouble("daohen_lidao");
			daohen_shidao = nbt.getDouble("daohen_shidao");
			daohen_huadao = nbt.getDouble("daohen_huadao");
			daohen_toudao = nbt.getDouble("daohen_toudao");
			daohen_yundao = nbt.getDouble("daohen_yundao");
			daohen_yundao2 = nbt.getDouble("daohen_yundao2");
			daohen_leidao = nbt.getDouble("daohen_leidao");
			daohen_xindao = nbt.getDouble("daohen_xindao");
			daohen_yindao = nbt.getDouble("daohen_yindao");
			daohen_gudao = nbt.getDouble("daohen_gudao");
			daohen_xudao = nbt.getDouble("daohen_xudao");
			daohen_jindao2 = nbt.getDouble("daohen_jindao2");
			daohen_hundao = nbt.getDouble("daohen_hundao");
			daohen_jiandao = nbt.getDouble("daohen_jiandao");
			daohen_daodao = nbt.getDouble("daohen_daodao");
			daohen_dandao = nbt.getDouble("daohen_dandao");
			daohen_xuedao = nbt.getDouble("daohen_xuedao");
			daohen_dudao = nbt.getDouble("daohen_dudao");
			daohen_huandao = nbt.getDouble("daohen_huandao");
			daohen_yuedao = nbt.getDouble("daohen_yuedao");
			daohen_mengdao = nbt.getDouble("daohen_mengdao");
			daohen_bingdao = nbt.getDouble("daohen_bingdao");
			daohen_bianhuadao = nbt.getDouble("daohen_bianhuadao");
			liupai_yudao = nbt.getDouble("liupai_yudao");
			liupai_zhoudao = nbt.getDouble("liupai_zhoudao");
			liupai_rendao = nbt.getDouble("liupai_rendao");
			liupai_tiandao = nbt.getDouble("liupai_tiandao");
			liupai_qidao = nbt.getDouble("liupai_qidao");
			liupai_nudao = nbt.getDouble("liupai_nudao");
			liupai_zhidao = nbt.getDouble("liupai_zhidao");
			liupai_xingdao = nbt.getDouble("liupai_xingdao");
			liupai_zhendao = nbt.getDouble("liupai_zhendao");
			liupai_liandao = nbt.getDouble("liupai_liandao");
			liupai_qingmeidao = nbt.getDouble("liupai_qingmeidao");
			liupai_jindao = nbt.getDouble("liupai_jindao");
			liupai_mudao = nbt.getDouble("liupai_mudao");
			liupai_shuidao = nbt.getDouble("liupai_shuidao");
			liupai_yandao = nbt.getDouble("liupai_yandao");
			liupai_tudao = nbt.getDouble("liupai_tudao");
			liupai_fengdao = nbt.getDouble("liupai_fengdao");
			liupai_guangdao = nbt.getDouble("liupai_guangdao");
			liupai_andao = nbt.getDouble("liupai_andao");
			liupai_yingdao = nbt.getDouble("liupai_yingdao");
			liupai_lvdao = nbt.getDouble("liupai_lvdao");
			liupai_lidao = nbt.getDouble("liupai_lidao");
			liupai_shidao = nbt.getDouble("liupai_shidao");
			liupai_huadao = nbt.getDouble("liupai_huadao");
			liupai_toudao = nbt.getDouble("liupai_toudao");
			liupai_yundao = nbt.getDouble("liupai_yundao");
			liupai_yundao2 = nbt.getDouble("liupai_yundao2");
			liupai_leidao = nbt.getDouble("liupai_leidao");
			liupai_xindao = nbt.getDouble("liupai_xindao");
			liupai_yindao = nbt.getDouble("liupai_yindao");
			// Reads the capital-L key written by serializeNBT; the case must match for the value
			// to load.
			Liupai_gudao = nbt.getDouble("Liupai_gudao");
			liupai_xudao = nbt.getDouble("liupai_xudao");
			liupai_jindao2 = nbt.getDouble("liupai_jindao2");
			liupai_hundao = nbt.getDouble("liupai_hundao");
			liupai_jiandao = nbt.getDouble("liupai_jiandao");
			liupai_daodao = nbt.getDouble("liupai_daodao");
			liupai_dandao = nbt.getDouble("liupai_dandao");
			liupai_xuedao = nbt.getDouble("liupai_xuedao");
			liupai_dudao = nbt.getDouble("liupai_dudao");
			liupai_huandao = nbt.getDouble("liupai_huandao");
			liupai_yuedao = nbt.getDouble("liupai_yuedao");
			liupai_mengdao = nbt.getDouble("liupai_mengdao");
			liupai_bingdao = nbt.getDouble("liupai_bingdao");
			liupai_bianhuadao = nbt.getDouble("liupai_bianhuadao");
			liupai_bingxuedao = nbt.getDouble("liupai_bingxuedao");
			liupai_feixingdao = nbt.getDouble("liupai_feixingdao");
			zhenyuan = nbt.getDouble("zhenyuan");
			zuida_zhenyuan = nbt.getDouble("zuida_zhenyuan");
			jingli = nbt.getDouble("jingli");
			zuida_jingli = nbt.getDouble("zuida_jingli");
			hunpo = nbt.getDouble("hunpo");
			zuida_hunpo = nbt.getDouble("zuida_hunpo");
			qian_shan = nbt.getDouble("qian_shan");
			hou_shan = nbt.getDouble("hou_shan");
			zui_shan = nbt.getDouble("zui_shan");
			you_shan = nbt.getDouble("you_shan");
			tizhi = nbt.getDouble("tizhi");
			di_yu = nbt.getDouble("di_yu");
			shouyuan = nbt.getDouble("shouyuan");
			qiyun = nbt.getDouble("qiyun");
			kongqiao = nbt.getDouble("kongqiao");
			daode = nbt.getDouble("daode");
			gushi_xiulian_jindu = nbt.getDouble("gushi_xiulian_jindu");
			gushi_xiulian_dangqian = nbt.getDouble("gushi_xiulian_dangqian");
			jieduan = nbt.getDouble("jieduan");
			zhuanshu = nbt.getDouble("zhuanshu");
			yali = nbt.getDouble("yali");
			benminggu = nbt.getDouble("benminggu");
			ZhanDouMoShi = nbt.getDouble("ZhanDouMoShi");
			cd = nbt.getDouble("cd");
			pg = nbt.getDouble("pg");
			ax = nbt.getDouble("ax");
			ay = nbt.getDouble("ay");
			az = nbt.getDouble("az");
			fangyuli = nbt.getDouble("fangyuli");

			LianGuJinDu = nbt.getDouble("LianGuJinDu");
			LianGu = nbt.getBoolean("LianGu");
			GuFang = nbt.getDouble("GuFang");
			lg_ke = nbt.getDouble("lg_ke");
			yl_ke = nbt.getDouble("yl_ke");
			yl_m = nbt.getDouble("yl_m");
			benming = nbt.getDouble("benming");
			benming_ke = nbt.getDouble("benming_ke");
			hp_hf = nbt.getDouble("hp_hf");
			hp_ke = nbt.getDouble("hp_ke");
			niantou = nbt.getDouble("niantou");
			daji = nbt.getDouble("daji");
			shiqiao = nbt.getBoolean("shiqiao");
			kslg_ke = nbt.getDouble("kslg_ke");
			shouyuan_ke = nbt.getDouble("shouyuan_ke");
			shouyuan_miao = nbt.getDouble("shouyuan_miao");
			shouyuan_fen = nbt.getDouble("shouyuan_fen");
			sanzhao1 = nbt.getDouble("sanzhao1");
			sanzhao2 = nbt.getDouble("sanzhao2");
			sanzhao3 = nbt.getDouble("sanzhao3");
			sanzhao4 = nbt.getDouble("sanzhao4");
			niantou_zhida = nbt.getDouble("niantou_zhida");
			niantou_rongliang = nbt.getDouble("niantou_rongliang");
			sanzhao_CD = nbt.getDouble("sanzhao_CD");
			yuanshishuliang = nbt.getDouble("yuanshishuliang");
			tuisuan_ke = nbt.getDouble("tuisuan_ke");
			tou = nbt.getDouble("tou");
			renwu1 = nbt.getDouble("renwu1");
			renwu2 = nbt.getDouble("renwu2");
			renwu3 = nbt.getDouble("renwu3");
			renwu4 = nbt.getDouble("renwu4");
			renwu5 = nbt.getDouble("renwu5");
			rwss = nbt.getDouble("rwss");
			renqi = nbt.getDouble("renqi");
			xingbie = nbt.getDouble("xingbie");
			YinYanZhuanShenGu = nbt.getDouble("YinYanZhuanShenGu");
			zhongzu = nbt.getDouble("zhongzu");
			fangju1 = nbt.getBoolean("fangju1");
			quanbu_ke = nbt.getDouble("quanbu_ke");
			kssxsz = nbt.getDouble("kssxsz");
			zhuangbei = nbt.getDouble("zhuangbei");
			fudichouxin = nbt.getDouble("fudichouxin");
			rwdh = nbt.getDouble("rwdh");
			rwzbxs = nbt.getDouble("rwzbxs");
			gongjili = nbt.getDouble("gongjili");
			shengmingzhi = nbt.getDouble("shengmingzhi");
			jinfengwendao = nbt.getDouble("jinfengwendao");
			nudaolanwei_1 = nbt.getDouble("nudaolanwei_1");
			nudaolanwei_2 = nbt.getDouble("nudaolanwei_2");
			nudaolanwei_3 = nbt.getDouble("nudaolanwei_3");
			nudaolanwei_4 = nbt.getDouble("nudaolanwei_4");
			nudaolanwei_5 = nbt.getDouble("nudaolanwei_5");
			nudaolanwei_6 = nbt.getDouble("nudaolanwei_6");
			nudaolanwei_7 = nbt.getDouble("nudaolanwei_7");
			nudaolanwei_8 = nbt.getDouble("nudaolanwei_8");
			nudaolanwei_9 = nbt.getDouble("nudaolanwei_9");
			nudaolanwei_10 = nbt.getDouble("nudaolanwei_10");
			nudaoshuliang = nbt.getDouble("nudaoshuliang");
			nudaoshangxian = nbt.getDouble("nudaoshangxian");
			nudaolanwei_1_1 = nbt.getDouble("nudaolanwei_1_1");
			nudaolanwei_2_1 = nbt.getDouble("nudaolanwei_2_1");
			nudaolanwei_3_1 = nbt.getDouble("nudaolanwei_3_1");
			nudaolanwei_4_1 = nbt.getDouble("nudaolanwei_4_1");
			nudaolanwei_5_1 = nbt.getDouble("nudaolanwei_5_1");
			nudaolanwei_6_1 = nbt.getDouble("nudaolanwei_6_1");
			nudaolanwei_7_1 = nbt.getDouble("nudaolanwei_7_1");
			nudaolanwei_8_1 = nbt.getDouble("nudaolanwei_8_1");
			nudaolanwei_9_1 = nbt.getDouble("nudaolanwei_9_1");
			nudaolanwei_10_1 = nbt.getDouble("nudaolanwei_10_1");
			// getString returns "" for a missing key, so these fields cannot become null through
			// this method.
			nudaoxianshishuju1 = nbt.getString("nudaoxianshishuju1");
			nudaoxianshishuju2 = nbt.getString("nudaoxianshishuju2");
			nudaoxianshishuju3 = nbt.getString("nudaoxianshishuju3");
			nudaoxianshishuju4 = nbt.getString("nudaoxianshishuju4");
			nudaoxianshishuju5 = nbt.getString("nudaoxianshishuju5");
			nudaoxianshishuju6 = nbt.getString("nudaoxianshishuju6");
			nudaoxianshishuju7 = nbt.getString("nudaoxianshishuju7");
			nudaoxianshishuju8 = nbt.getString("nudaoxianshishuju8");
			nudaoxianshishuju9 = nbt.getString("nudaoxianshishuju9");
			nudaoxianshishuju10 = nbt.getString("nudaoxianshishuju10");
			nudaoxuanze1 = nbt.getBoolean("nudaoxuanze1");
			nudaoxuanze2 = nbt.getBoolean("nudaoxuanze2");
			nudaoxuanze3 = nbt.getBoolean("nudaoxuanze3");
			nudaoxuanze4 = nbt.getBoolean("nudaoxuanze4");
			nudaoxuanze5 = nbt.getBoolean("nudaoxuanze5");
			nudaoxuanze6 = nbt.getBoolean("nudaoxuanze6");
			nudaoxuanze7 = nbt.getBoolean("nudaoxuanze7");
			nudaoxuanze8 = nbt.getBoolean("nudaoxuanze8");
			nudaoxuanze9 = nbt.getBoolean("nudaoxuanze9");
			nudaoxuanze10 = nbt.getBoolean("nudaoxuanze10");
			nudaoshengjishuliang = nbt.getDouble("nudaoshengjishuliang");
			nudaoshengjizhongzu1 = nbt.getDouble("nudaoshengjizhongzu1");
			nudaoshengjizhongzu2 = nbt.getDouble("nudaoshengjizhongzu2");
			nudaoshengjizhongzu3 = nbt.getDouble("nudaoshengjizhongzu3");
			nudaoshuju = nbt.getString("nudaoshuju");
			nudaoxingji = nbt.getDouble("nudaoxingji");
			nudaolanwei = nbt.getDouble("nudaolanwei");
			// A missing nudaozhuren loads as "", not as the two-quote start value. Code comparing
			// against either form should treat both as possible.
			nudaozhuren = nbt.getString("nudaozhuren");
			shengchang_CD = nbt.getDouble("shengchang_CD");
			// Example: loading an empty compound sets hunpo_kangxing to 0.0, even though a fresh
			// PlayerVariables holds 10.
			hunpo_kangxing = nbt.getDouble("hunpo_kangxing");
			qiyun_shangxian = nbt.getDouble("qiyun_shangxian");
			KE1 = nbt.getDouble("KE1");
			KE2 = nbt.getDouble("KE2");
			KE3 = nbt.getDouble("KE3");
			yOff = nbt.getDouble("yOff");
			x2 = nbt.getDouble("x2");
			z2 = nbt.getDouble("z2");
			// getCompound yields an empty compound for a missing key, and parseOptional turns an
			// empty compound into ItemStack.EMPTY, so absent stacks load as empty rather than
			// failing.
			K1 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("K1"));
			counter = nbt.getDouble("counter");
			counter2 = nbt.getDouble("counter2");
			localRad = nbt.getDouble("localRad");

			sanzhao_CD1 = nbt.getDouble("sanzhao_CD1");
			sanzhao_CD2 = nbt.getDouble("sanzhao_CD2");
			sanzhao_CD3 = nbt.getDouble("sanzhao_CD3");
			LianGuChengGongLv = nbt.getDouble("LianGuChengGongLv");
			hunpo_kangxing_shangxian = nbt.getDouble("hunpo_kangxing_shangxian");
			// A stack whose item is not in the current registries cannot be rebuilt from its
			// compound, so it does not come back as the item that was saved.
			ShaZhao1 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao1"));
			ShaZhao1_GuChong1 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao1_GuChong1"));
			ShaZhao1_GuChong2 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao1_GuChong2"));
			ShaZhao1_GuChong3 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao1_GuChong3"));
			ShaZhao1_GuChong4 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao1_GuChong4"));
			ShaZhao1_GuChong5 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao1_GuChong5"));
			ShaZhao1_GuChong6 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao1_GuChong6"));
			ShaZhao1_GuChong7 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao1_GuChong7"));
			ShaZhao1_GuChong8 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao1_GuChong8"));
			ShaZhao1_GuChong9 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao1_GuChong9"));
			ShaZhao1_GuChong10 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao1_GuChong10"));
			ShaZhao1_GuChong1_NaiJiu = nbt.getDouble("ShaZhao1_GuChong1_NaiJiu");
			ShaZhao1_GuChong2_NaiJiu = nbt.getDouble("ShaZhao1_GuChong2_NaiJiu");
			ShaZhao1_GuChong3_NaiJiu = nbt.getDouble("ShaZhao1_GuChong3_NaiJiu");
			ShaZhao1_GuChong4_NaiJiu = nbt.getDouble("ShaZhao1_GuChong4_NaiJiu");
			ShaZhao1_GuChong5_NaiJiu = nbt.getDouble("ShaZhao1_GuChong5_NaiJiu");
			ShaZhao1_GuChong6_NaiJiu = nbt.getDouble("ShaZhao1_GuChong6_NaiJiu");
			ShaZhao1_GuChong7_NaiJiu = nbt.getDouble("ShaZhao1_GuChong7_NaiJiu");
			ShaZhao1_GuChong8_NaiJiu = nbt.getDouble("ShaZhao1_GuChong8_NaiJiu");
			ShaZhao1_GuChong9_NaiJiu = nbt.getDouble("ShaZhao1_GuChong9_NaiJiu");
			ShaZhao1_GuChong10_NaiJiu = nbt.getDouble("ShaZhao1_GuChong10_NaiJiu");

			ShaZhao2 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao2"));
			ShaZhao2_GuChong1 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao2_GuChong1"));
			ShaZhao2_GuChong2 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao2_GuChong2"));
			ShaZhao2_GuChong3 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao2_GuChong3"));
			ShaZhao2_GuChong4 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao2_GuChong4"));
			ShaZhao2_GuChong5 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao2_GuChong5"));
			ShaZhao2_GuChong6 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao2_GuChong6"));
			ShaZhao2_GuChong7 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao2_GuChong7"));
			ShaZhao2_GuChong8 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao2_GuChong8"));
			ShaZhao2_GuChong9 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao2_GuChong9"));
			ShaZhao2_GuChong10 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao2_GuChong10"));
			ShaZhao2_GuChong1_NaiJiu = nbt.getDouble("ShaZhao2_GuChong1_NaiJiu");
			ShaZhao2_GuChong2_NaiJiu = nbt.getDouble("ShaZhao2_GuChong2_NaiJiu");
			ShaZhao2_GuChong3_NaiJiu = nbt.getDouble("ShaZhao2_GuChong3_NaiJiu");
			ShaZhao2_GuChong4_NaiJiu = nbt.getDouble("ShaZhao2_GuChong4_NaiJiu");
			ShaZhao2_GuChong5_NaiJiu = nbt.getDouble("ShaZhao2_GuChong5_NaiJiu");
			ShaZhao2_GuChong6_NaiJiu = nbt.getDouble("ShaZhao2_GuChong6_NaiJiu");
			ShaZhao2_GuChong7_NaiJiu = nbt.getDouble("ShaZhao2_GuChong7_NaiJiu");
			ShaZhao2_GuChong8_NaiJiu = nbt.getDouble("ShaZhao2_GuChong8_NaiJiu");
			ShaZhao2_GuChong9_NaiJiu = nbt.getDouble("ShaZhao2_GuChong9_NaiJiu");
			ShaZhao2_GuChong10_NaiJiu = nbt.getDouble("ShaZhao2_GuChong10_NaiJiu");

			ShaZhao3 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao3"));
			ShaZhao3_GuChong1 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao3_GuChong1"));
			ShaZhao3_GuChong2 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao3_GuChong2"));
			ShaZhao3_GuChong3 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao3_GuChong3"));
			ShaZhao3_GuChong4 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao3_GuChong4"));
			ShaZhao3_GuChong5 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao3_GuChong5"));
			ShaZhao3_GuChong6 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao3_GuChong6"));
			ShaZhao3_GuChong7 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao3_GuChong7"));
			ShaZhao3_GuChong8 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao3_GuChong8"));
			ShaZhao3_GuChong9 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao3_GuChong9"));
			ShaZhao3_GuChong10 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao3_GuChong10"));
			ShaZhao3_GuChong1_NaiJiu = nbt.getDouble("ShaZhao3_GuChong1_NaiJiu");
			ShaZhao3_GuChong2_NaiJiu = nbt.getDouble("ShaZhao3_GuChong2_NaiJiu");
			ShaZhao3_GuChong3_NaiJiu = nbt.getDouble("ShaZhao3_GuChong3_NaiJiu");
			ShaZhao3_GuChong4_NaiJiu = nbt.getDouble("ShaZhao3_GuChong4_NaiJiu");
			ShaZhao3_GuChong5_NaiJiu = nbt.getDouble("ShaZhao3_GuChong5_NaiJiu");
			ShaZhao3_GuChong6_NaiJiu = nbt.getDouble("ShaZhao3_GuChong6_NaiJiu");
			ShaZhao3_GuChong7_NaiJiu = nbt.getDouble("ShaZhao3_GuChong7_NaiJiu");
			ShaZhao3_GuChong8_NaiJiu = nbt.getDouble("ShaZhao3_GuChong8_NaiJiu");
			ShaZhao3_GuChong9_NaiJiu = nbt.getDouble("ShaZhao3_GuChong9_NaiJiu");
			ShaZhao3_GuChong10_NaiJiu = nbt.getDouble("ShaZhao3_GuChong10_NaiJiu");

			ShaZhao4 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao4"));
			ShaZhao4_GuChong1 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao4_GuChong1"));
			ShaZhao4_GuChong2 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao4_GuChong2"));
			ShaZhao4_GuChong3 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao4_GuChong3"));
			ShaZhao4_GuChong4 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao4_GuChong4"));
			ShaZhao4_GuChong5 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao4_GuChong5"));
			ShaZhao4_GuChong6 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao4_GuChong6"));
			ShaZhao4_GuChong7 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao4_GuChong7"));
			ShaZhao4_GuChong8 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao4_GuChong8"));
			ShaZhao4_GuChong9 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao4_GuChong9"));
			ShaZhao4_GuChong10 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ShaZhao4_GuChong10"));
			ShaZhao4_GuChong1_NaiJiu = nbt.getDouble("ShaZhao4_GuChong1_NaiJiu");
			ShaZhao4_GuChong2_NaiJiu = nbt.getDouble("ShaZhao4_GuChong2_NaiJiu");
			ShaZhao4_GuChong3_NaiJiu = nbt.getDouble("ShaZhao4_GuChong3_NaiJiu");
			ShaZhao4_GuChong4_NaiJiu = nbt.getDouble("ShaZhao4_GuChong4_NaiJiu");
			ShaZhao4_GuChong5_NaiJiu = nbt.getDouble("ShaZhao4_GuChong5_NaiJiu");
			ShaZhao4_GuChong6_NaiJiu = nbt.getDouble("ShaZhao4_GuChong6_NaiJiu");
			ShaZhao4_GuChong7_NaiJiu = nbt.getDouble("ShaZhao4_GuChong7_NaiJiu");
			ShaZhao4_GuChong8_NaiJiu = nbt.getDouble("ShaZhao4_GuChong8_NaiJiu");
			ShaZhao4_GuChong9_NaiJiu = nbt.getDouble("ShaZhao4_GuChong9_NaiJiu");
			ShaZhao4_GuChong10_NaiJiu = nbt.getDouble("ShaZhao4_GuChong10_NaiJiu");
			PaiMaiHang_PaiPin = ItemStack.parseOptional(lookupProvider, nbt.getCompound("PaiMaiHang_PaiPin"));
			PaiMaiHang_jiage = nbt.getDouble("PaiMaiHang_jiage");
			PaiMaiHang_PaiPin1 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("PaiMaiHang_PaiPin1"));
			PaiMaiHang_JingJia = nbt.getDouble("PaiMaiHang_JingJia");
			PaiMaiHang_ShiJian = nbt.getDouble("PaiMaiHang_ShiJian");
			PaiMaiHang_jiage1 = nbt.getDouble("PaiMaiHang_jiage1");
			PaiMaiHang_LiaoTian1 = nbt.getString("PaiMaiHang_LiaoTian1");
			PaiMaiHang_LiaoTian2 = nbt.getString("PaiMaiHang_LiaoTian2");
			PaiMaiHang_LiaoTian3 = nbt.getString("PaiMaiHang_LiaoTian3");
			PaiMaiHang_LiaoTian4 = nbt.getString("PaiMaiHang_LiaoTian4");
			PaiMaiHang_LiaoTian5 = nbt.getString("PaiMaiHang_LiaoTian5");
			PaiMaiHang_LiaoTian6 = nbt.getString("PaiMaiHang_LiaoTian6");
			PaiMaiHang_LiaoTian7 = nbt.getString("PaiMaiHang_LiaoTian7");
			PaiMaiHang_LiaoTian8 = nbt.getString("PaiMaiHang_LiaoTian8");
			PaiMaiHang_LiaoTian9 = nbt.getString("PaiMaiHang_LiaoTian9");
			PaiMaiHang_LiaoTian10 = nbt.getString("PaiMaiHang_LiaoTian10");
			PaiMaiHang_LiaoTian11 = nbt.getString("PaiMaiHang_LiaoTian11");
			PaiMaiHang_LiaoTian12 = nbt.getString("PaiMaiHang_LiaoTian12");
			PaiMaiHang_LiaoTian13 = nbt.getString("PaiMaiHang_LiaoTian13");
			PaiMaiHang_LiaoTian14 = nbt.getString("PaiMaiHang_LiaoTian14");

			PaiMaiHang_JiPai1 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("PaiMaiHang_JiPai1"));
			PaiMaiHang_JiPai2 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("PaiMaiHang_JiPai2"));
			PaiMaiHang_JiPai3 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("PaiMaiHang_JiPai3"));
			PaiMaiHang_JiPai4 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("PaiMaiHang_JiPai4"));
			PaiMaiHang_JiPai5 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("PaiMaiHang_JiPai5"));
			PaiMaiHang_JiPai6 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("PaiMaiHang_JiPai6"));
			PaiMaiHang_JiPai1_1 = nbt.getString("PaiMaiHang_JiPai1_1");
			PaiMaiHang_JiPai2_1 = nbt.getString("PaiMaiHang_JiPai2_1");
			PaiMaiHang_JiPai3_1 = nbt.getString("PaiMaiHang_JiPai3_1");
			PaiMaiHang_JiPai4_1 = nbt.getString("PaiMaiHang_JiPai4_1");
			PaiMaiHang_JiPai5_1 = nbt.getString("PaiMaiHang_JiPai5_1");
			PaiMaiHang_JiPai6_1 = nbt.getString("PaiMaiHang_JiPai6_1");
			FengYuLouGui_RenWu = nbt.getDouble("FengYuLouGui_RenWu");
			FengYuLouGui_RenWu1 = nbt.getDouble("FengYuLouGui_RenWu1");
			FengYuLouGui_RenWu2 = nbt.getDouble("FengYuLouGui_RenWu2");
			FengYuLouGui_RenWu3 = nbt.getDouble("FengYuLouGui_RenWu3");
			FengYuLou1_RenWu1 = nbt.getString("FengYuLou1_RenWu1");
			FengYuLou1_NeiRong1 = nbt.getString("FengYuLou1_NeiRong1");
			FengYuLou1_NeiRong2 = nbt.getString("FengYuLou1_NeiRong2");
			FengYuLou1_NeiRong3 = nbt.getString("FengYuLou1_NeiRong3");
			FengYuLou1_NeiRong4 = nbt.getString("FengYuLou1_NeiRong4");
			FengYuLou1_NeiRong5 = nbt.getString("FengYuLou1_NeiRong5");
			FengYuLou1_YaoQiu1 = nbt.getString("FengYuLou1_YaoQiu1");
			FengYuLou1_YaoQiu2 = nbt.getString("FengYuLou1_YaoQiu2");
			FengYuLou1_YaoQiu3 = nbt.getString("FengYuLou1_YaoQiu3");
			FengYuLou2_RenWu1 = nbt.getString("FengYuLou2_RenWu1");
			FengYuLou2_NeiRong1 = nbt.getString("FengYuLou2_NeiRong1");
			FengYuLou2_NeiRong2 = nbt.getString("FengYuLou2_NeiRong2");
			FengYuLou2_NeiRong3 = nbt.getString("FengYuLou2_NeiRong3");
			FengYuLou2_NeiRong4 = nbt.getString("FengYuLou2_NeiRong4");
			FengYuLou2_NeiRong5 = nbt.getString("FengYuLou2_NeiRong5");
			FengYuLou2_YaoQiu1 = nbt.getString("FengYuLou2_YaoQiu1");
			FengYuLou2_YaoQiu2 = nbt.getString("FengYuLou2_YaoQiu2");
			FengYuLou2_YaoQiu3 = nbt.getString("FengYuLou2_YaoQiu3");
			FengYuLou3_RenWu1 = nbt.getString("FengYuLou3_RenWu1");
			FengYuLou3_NeiRong1 = nbt.getString("FengYuLou3_NeiRong1");
			FengYuLou3_NeiRong2 = nbt.getString("FengYuLou3_NeiRong2");
			FengYuLou3_NeiRong3 = nbt.getString("FengYuLou3_NeiRong3");
			FengYuLou3_NeiRong4 = nbt.getString("FengYuLou3_NeiRong4");
			FengYuLou3_NeiRong5 = nbt.getString("FengYuLou3_NeiRong5");
			FengYuLou3_YaoQiu1 = nbt.getString("FengYuLou3_YaoQiu1");
			FengYuLou3_YaoQiu2 = nbt.getString("FengYuLou3_YaoQiu2");
			FengYuLou3_YaoQiu3 = nbt.getString("FengYuLou3_YaoQiu3");
			GongXianZhi = nbt.getDouble("GongXianZhi");
			// A tag without veldenia_ui loads false here even though the field starts true.
			veldenia_ui = nbt.getBoolean("veldenia_ui");
			daohen_zong = nbt.getDouble("daohen_zong");
			// Missing zhoudao keys load 0, replacing the start value of 1.
			zhoudao_shijian = nbt.getDouble("zhoudao_shijian");
			zhoudao_shijian_baifenbi = nbt.getDouble("zhoudao_shijian_baifenbi");
			zhoudao_cd = nbt.getDouble("zhoudao_cd");
			zhoudao_cd_baifenbi = nbt.getDouble("zhoudao_cd_baifenbi");
			zishenshijianjiasu = nbt.getDouble("zishenshijianjiasu");
			maomin_gc_1 = nbt.getBoolean("maomin_gc_1");
			maomin_gc_2 = nbt.getBoolean("maomin_gc_2");
			maomin_gc_3 = nbt.getBoolean("maomin_gc_3");
			maomin_gc_4 = nbt.getBoolean("maomin_gc_4");
			maomin_gc_5 = nbt.getBoolean("maomin_gc_5");
			maomin_gc_6 = nbt.getBoolean("maomin_gc_6");
			maomin_gc_7 = nbt.getBoolean("maomin_gc_7");
			maomin_gc_8 = nbt.getBoolean("maomin_gc_8");
			maomin_gc_9 = nbt.getBoolean("maomin_gc_9");
			maomin_gc_10 = nbt.getBoolean("maomin_gc_10");
			maomin_gc_11 = nbt.getBoolean("maomin_gc_11");
			maomin_gc_12 = nbt.getBoolean("maomin_gc_12");
			maomin_gc_13 = nbt.getBoolean("maomin_gc_13");
			maomin_gc_14 = nbt.getBoolean("maomin_gc_14");
			maomin_gc_15 = nbt.getBoolean("maomin_gc_15");
			maomin_gc_16 = nbt.getBoolean("maomin_gc_16");
			maomin_cs = nbt.getDouble("maomin_cs");
			// The last reads mirror the last writes in serializeNBT, closing the round trip.
			NiLian_gc = ItemStack.parseOptional(lookupProvider, nbt.getCompound("NiLian_gc"));
			NiLian_gc1 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("NiLian_gc1"));
			NiLian_gc2 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("NiLian_gc2"));
			NiLian_sl = nbt.getDouble("NiLian_sl");
		}

		/**
		 * Only sets the flag. The attachment is saved with the player whatever the flag says, so
		 * this controls syncing and nothing else. Callers must change the fields first and then
		 * call this, on the server, for the change to reach the client.
		 */
		public void markSyncDirty() {
			this._syncDirty = true;
		}
	}

	/**
	 * Wraps a PlayerVariables as a payload. The record exposes data() and holds the same object
	 * passed in, so the encoder reads its values when the packet is encoded, not when the message
	 * is created.
	 */
	public record PlayerVariablesSyncMessage(
			PlayerVariables data) implements CustomPacketPayload {

		/**
		 * Namespace and path form the wire id. Both sides must use the same pair or the client
		 * cannot match the payload.
		 */
		public static final CustomPacketPayload.Type<PlayerVariablesSyncMessage> TYPE = new CustomPacketPayload.Type<>(
				ResourceLocation.fromNamespaceAndPath("veldenia", "player_variables_sync"));
		/**
		 * Encodes by writing the full serializeNBT compound, with the buffer's registry access
		 * used to encode stacks. The decoder reverses it into a new PlayerVariables.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec
				.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> {
					buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess()));
				}, (RegistryFriendlyByteBuf buffer) -> {
					// Decoding into a new instance means a missing key gets deserializeNBT's
					// default (for example 0 for hunpo_kangxing), not the field's start value.
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Runs as a packet arrives on the client and applies the snapshot to the local player's
		 * own attachment.
		 */
		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Packets that come in serverbound are ignored, so a client cannot overwrite
			// server-side values with this payload.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// enqueueWork moves the copy onto the main game thread. Copying by serializing and
				// then deserializing into the existing attachment updates the instance the player
				// already holds, so references to it elsewhere on the client see the new values.
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(),
						message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e -> {
							// If the queued copy throws, the client drops the connection, showing
							// the exception's message as the reason, rather than continuing with a
							// partly filled attachment.
							context.connection().disconnect(Component.literal(e.getMessage()));
							return null;
						});
			}
		}
	}

	/**
	 * Saved data kept separately for each dimension. It is stored by that level's data storage
	 * under DATA_NAME, and the world tick handler syncs it to players in that dimension.
	 */
	public static class WorldVariables extends SavedData {
		/**
		 * Also the file name in each dimension's data folder, so changing it makes existing worlds
		 * start from fresh values.
		 */
		public static final String DATA_NAME = "veldenia_worldvars";
		/**
		 * Like the player flag, this is not saved; it only tells onWorldTick that a packet is
		 * owed.
		 */
		boolean _syncDirty = false;
		public double yq_ke = 0;

		/**
		 * Factory used by computeIfAbsent when a saved file exists. It builds an instance and
		 * fills it through read.
		 */
		public static WorldVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			WorldVariables data = new WorldVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		/**
		 * A missing yq_ke key loads as 0, the same as the field's start value.
		 */
		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			yq_ke = nbt.getDouble("yq_ke");
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putDouble("yq_ke", yq_ke);
			return nbt;
		}

		/**
		 * setDirty makes the level save this data on its next save. The sync flag makes
		 * onWorldTick send it at the end of the level's tick; both are needed for a change to
		 * persist and to reach clients.
		 */
		public void markSyncDirty() {
			this.setDirty();
			this._syncDirty = true;
		}

		/**
		 * Client-side copy, shared by the whole client JVM. SavedDataSyncMessage.handleData writes
		 * into it and get returns it on any non-server level.
		 */
		static WorldVariables clientSide = new WorldVariables();

		/**
		 * On a ServerLevel, computeIfAbsent either loads the dimension's saved file through load
		 * or creates a new instance, and caches it. Any other accessor, such as a client level,
		 * gets clientSide. Two different dimensions therefore give two separate instances.
		 */
		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(WorldVariables::new, WorldVariables::load), DATA_NAME);
			else
				return clientSide;
		}
	}

	/**
	 * Saved data shared across dimensions. get always reads it from the overworld's storage, and
	 * the world tick handler sends it to all players.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "veldenia_mapvars";
		boolean _syncDirty = false;
		/**
		 * Fields start at 0, air or the empty string and are saved under keys equal to their
		 * names.
		 */
		public double ZY_KE = 0;
		/**
		 * Starts as air's default state, which is also what readBlockState gives for a compound
		 * with no block name. A missing QWQ key therefore loads back as air.
		 */
		public BlockState QWQ = Blocks.AIR.defaultBlockState();
		public String xingmen = "";
		public String xingmen1 = "";
		public double xingmen2 = 0;
		public double PaiMaiHangShiJian = 0;

		/**
		 * Factory for loading from disk through read, as in WorldVariables.
		 */
		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		/**
		 * Missing numeric keys load 0 and missing string keys load "", matching these fields'
		 * start values.
		 */
		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			ZY_KE = nbt.getDouble("ZY_KE");
			// Resolves the block by name through the block registry lookup from the provider.
			// Without a lookup for the block registry, lookupOrThrow throws rather than returning
			// air.
			QWQ = NbtUtils.readBlockState(lookupProvider.lookupOrThrow(BuiltInRegistries.BLOCK.key()), nbt.getCompound("QWQ"));
			xingmen = nbt.getString("xingmen");
			xingmen1 = nbt.getString("xingmen1");
			xingmen2 = nbt.getDouble("xingmen2");
			PaiMaiHangShiJian = nbt.getDouble("PaiMaiHangShiJian");
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			// Writes into the caller's tag and returns it, as in WorldVariables.save.
			nbt.putDouble("ZY_KE", ZY_KE);
			// writeBlockState stores the block name and its properties, which readBlockState in
			// read resolves again.
			nbt.put("QWQ", NbtUtils.writeBlockState(QWQ));
			nbt.putString("xingmen", xingmen);
			nbt.putString("xingmen1", xingmen1);
			nbt.putDouble("xingmen2", xingmen2);
			nbt.putDouble("PaiMaiHangShiJian", PaiMaiHangShiJian);
			return nbt;
		}

		/**
		 * setDirty plus the sync flag, as in WorldVariables: the first makes the change persist,
		 * the second sends it to all players.
		 */
		public void markSyncDirty() {
			this.setDirty();
			this._syncDirty = true;
		}

		/**
		 * Single client-side copy, filled only by SavedDataSyncMessage.handleData with dataType 0.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Any server-side accessor is sent to the overworld's storage, so calling this from the
		 * Nether or the End returns the same object as from the overworld. Client accessors get
		 * clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			// The server is reached through the accessor's level. The overworld is loaded for as
			// long as the server runs, so its storage can be used from any dimension.
			if (world instanceof ServerLevelAccessor serverLevelAcc)
				return serverLevelAcc.getLevel().getServer().getLevel(Level.OVERWORLD).getDataStorage()
						.computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			else
				return clientSide;
		}
	}

	/**
	 * Carries either store to the client. dataType picks the class: 0 means MapVariables, any
	 * other value means WorldVariables. data holds the live object, which is saved to NBT when the
	 * packet is encoded.
	 */
	public record SavedDataSyncMessage(int dataType, SavedData data) implements CustomPacketPayload {

		public static final CustomPacketPayload.Type<SavedDataSyncMessage> TYPE = new CustomPacketPayload.Type<>(
				ResourceLocation.fromNamespaceAndPath("veldenia", "saved_data_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.of(
				(RegistryFriendlyByteBuf buffer, SavedDataSyncMessage message) -> {
					// The int goes first so the decoder knows which class to build before it reads
					// the compound.
					buffer.writeInt(message.dataType);
					if (message.data != null)
						buffer.writeNbt(message.data.save(new CompoundTag(), buffer.registryAccess()));
				},
				(RegistryFriendlyByteBuf buffer) -> {
					// Reads the type, then the compound. The compound may come back null, in which
					// case data stays null and the handler skips the message.
					int dataType = buffer.readInt();
					CompoundTag nbt = buffer.readNbt();
					SavedData data = null;
					if (nbt != null) {
						// Example: dataType 0 builds MapVariables; 1 builds WorldVariables; an
						// unexpected 2 also builds WorldVariables, because only 0 is tested.
						data = dataType == 0 ? new MapVariables() : new WorldVariables();
						if (data instanceof MapVariables mapVariables)
							mapVariables.read(nbt, buffer.registryAccess());
						else if (data instanceof WorldVariables worldVariables)
							worldVariables.read(nbt, buffer.registryAccess());
					}
					// The decoded data is a detached copy, not the server instance; the handler
					// copies it again into clientSide.
					return new SavedDataSyncMessage(dataType, data);
				});

		@Override
		public Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Applies a store snapshot on the client by writing its values into the matching
		 * clientSide instance.
		 */
		public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
			// Ignores serverbound packets and messages with no data, so only server-sent snapshots
			// change the client's copy.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				context.enqueueWork(() -> {
					// Saving the decoded copy to NBT and reading it into clientSide updates the
					// existing static instance in place, so code that already holds clientSide
					// sees the new values. dataType 0 goes to MapVariables and anything else to
					// WorldVariables, matching the decoder.
					if (message.dataType == 0)
						MapVariables.clientSide.read(message.data.save(new CompoundTag(), context.player().registryAccess()),
								context.player().registryAccess());
					else
						WorldVariables.clientSide.read(message.data.save(new CompoundTag(), context.player().registryAccess()),
								context.player().registryAccess());
				}).exceptionally(e -> {
					// A failure while applying the snapshot ends the connection, with the
					// exception message as the reason shown.
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}

	/**
	 * On login the client's clientSide copies may hold values from a different world or server, so
	 * both stores are sent at once, before any dirty flag is set.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// Map data comes from the overworld whichever dimension the player logs in to; world
			// data comes from the player's current dimension.
			SavedData mapdata = MapVariables.get(player.level());
			SavedData worlddata = WorldVariables.get(player.level());
			// Each store is sent with its type id: 0 for map data, 1 for world data, matching what
			// the decoder and handler expect.
			if (mapdata != null)
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(0, mapdata));
			if (worlddata != null)
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(1, worlddata));
		}
	}

	/**
	 * Only world data is resent on a dimension change, because it is kept per dimension. Map data
	 * is the same in every dimension, so the client's copy is still current.
	 */
	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			SavedData worlddata = WorldVariables.get(player.level());
			if (worlddata != null)
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(1, worlddata));
		}
	}

	/**
	 * Runs after each server level's tick and sends any store flagged dirty during that tick. A
	 * change is therefore sent within the same tick it was made in, or the next one if made after
	 * this handler.
	 */
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		if (event.getLevel() instanceof ServerLevel level) {
			// Fetches this level's own WorldVariables, so a change in the Nether is sent only when
			// the Nether ticks.
			WorldVariables worldVariables = WorldVariables.get(level);
			if (worldVariables._syncDirty) {
				// Only players in this dimension receive it, since players elsewhere hold a
				// different dimension's copy.
				PacketDistributor.sendToPlayersInDimension(level, new SavedDataSyncMessage(1, worldVariables));
				worldVariables._syncDirty = false;
			}
			// MapVariables.get returns the one overworld instance for every level. The first level
			// to tick after a change sends it and clears the flag, and later levels in the same
			// server tick see false and send nothing.
			MapVariables mapVariables = MapVariables.get(level);
			if (mapVariables._syncDirty) {
				// Sent to every player on the server, since the map data is shared across
				// dimensions.
				PacketDistributor.sendToAllPlayers(new SavedDataSyncMessage(0, mapVariables));
				mapVariables._syncDirty = false;
			}
		}
	}
}
