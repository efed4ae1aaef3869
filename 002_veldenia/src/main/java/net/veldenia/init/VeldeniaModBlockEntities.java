/*
 * Registers one block entity type per mod block, each valid only for the block of the same name in
 * VeldeniaModBlocks, and gives two of those types an item handler. Every holder stores a supplier
 * that runs only when the registry event for block entity types fires, and by then the block
 * holders it reads are filled. registerCapabilities runs after registration and reads two of these
 * holders, so it relies on the registry having run first.
 */
package net.veldenia.init;

import net.veldenia.VeldeniaMod;
import net.veldenia.block.entity.Changzhenfangkuaicha1TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaicha2TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaicha3TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaicha4TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaicha5TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaicha6TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaidianxin2TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaidianxin3TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaidianxin4TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaidianxin5TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaidianxin6TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaidianxin7TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaidianxin8TileEntity;
import net.veldenia.block.entity.ChangzhenfangkuaidianxinTileEntity;
import net.veldenia.block.entity.Changzhenfangkuaidushi2TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaidushi3TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaidushi4TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaidushi5TileEntity;
import net.veldenia.block.entity.ChangzhenfangkuaidushiTileEntity;
import net.veldenia.block.entity.Changzhenfangkuaigufang2TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaigufang3TileEntity;
import net.veldenia.block.entity.ChangzhenfangkuaigufangTileEntity;
import net.veldenia.block.entity.Changzhenfangkuaijiu1TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaijiu2TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaijiu3TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaijiu4TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaijiu5TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaijiu6TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaijiu7TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaizhiwu2TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaizhiwu3TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaizhiwu4TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaizhiwu5TileEntity;
import net.veldenia.block.entity.Changzhenfangkuaizhiwu6TileEntity;
import net.veldenia.block.entity.ChangzhenfangkuaizhiwuTileEntity;
import net.veldenia.block.entity.ChengZhenFengKuai1TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai10TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai210TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai21TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai22TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai23TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai24TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai25TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai26TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai27TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai28TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai29TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai2TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai310TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai31TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai32TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai33TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai34TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai35TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai36TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai37TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai38TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai39TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai3TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai4TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai5TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai6TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai7TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai8TileEntity;
import net.veldenia.block.entity.Chengzhenfangkuai9TileEntity;
import net.veldenia.block.entity.Chuansongdizanghua10TileEntity;
import net.veldenia.block.entity.Chuansongdizanghua11TileEntity;
import net.veldenia.block.entity.Chuansongdizanghua12TileEntity;
import net.veldenia.block.entity.Chuansongdizanghua1TileEntity;
import net.veldenia.block.entity.Chuansongdizanghua2TileEntity;
import net.veldenia.block.entity.Chuansongdizanghua3TileEntity;
import net.veldenia.block.entity.Chuansongdizanghua4TileEntity;
import net.veldenia.block.entity.Chuansongdizanghua5TileEntity;
import net.veldenia.block.entity.Chuansongdizanghua6TileEntity;
import net.veldenia.block.entity.Chuansongdizanghua7TileEntity;
import net.veldenia.block.entity.Chuansongdizanghua8TileEntity;
import net.veldenia.block.entity.Chuansongdizanghua9TileEntity;
import net.veldenia.block.entity.Dan2TileEntity;
import net.veldenia.block.entity.Dan3TileEntity;
import net.veldenia.block.entity.Dan4TileEntity;
import net.veldenia.block.entity.Dan5TileEntity;
import net.veldenia.block.entity.Dao1TileEntity;
import net.veldenia.block.entity.Ddicanghua2TileEntity;
import net.veldenia.block.entity.DiCangHuaTileEntity;
import net.veldenia.block.entity.Dicanghua3TileEntity;
import net.veldenia.block.entity.Dicanghua4TileEntity;
import net.veldenia.block.entity.Dicanghua5TileEntity;
import net.veldenia.block.entity.Dicanghua6TileEntity;
import net.veldenia.block.entity.Jiguandizanghua1TileEntity;
import net.veldenia.block.entity.Jiguandizanghua2TileEntity;
import net.veldenia.block.entity.Jiguandizanghua3TileEntity;
import net.veldenia.block.entity.Jiguangdizanghua4TileEntity;
import net.veldenia.block.entity.JinglianzhiluTileEntity;
import net.veldenia.block.entity.Jinlianding1TileEntity;
import net.veldenia.block.entity.JinliandingTileEntity;
import net.veldenia.block.entity.JinlianhuangluTileEntity;
import net.veldenia.block.entity.LiupaidizanghuaTileEntity;
import net.veldenia.block.entity.PaiMaiHangTaiZiTileEntity;
import net.veldenia.block.entity.TielianchiluTileEntity;
import net.veldenia.block.entity.TieliandingTileEntity;
import net.veldenia.block.entity.TongliandingTileEntity;
import net.veldenia.block.entity.TonglianqingluTileEntity;
import net.veldenia.block.entity.YinlianbailuTileEntity;
import net.veldenia.block.entity.YinliandingTileEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Subscribing on the MOD bus is what delivers RegisterCapabilitiesEvent to registerCapabilities;
 * the annotation picks up static methods, so that method must stay static.
 */
@EventBusSubscriber(modid = VeldeniaMod.MODID, bus = EventBusSubscriber.Bus.MOD)
public class VeldeniaModBlockEntities {
	/**
	 * Every register call below runs during static initialization, so this class must load before
	 * the registry event fires, because DeferredRegister refuses entries added after that. Until
	 * the register is attached to the mod bus and the event runs, get() on any holder here fails.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, VeldeniaMod.MODID);
	/**
	 * The key di_cang_hua is saved as the id of each block entity of this type, so renaming it
	 * stops existing worlds from loading those block entities.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DiCangHuaTileEntity>> DI_CANG_HUA = REGISTRY.register("di_cang_hua",
			() -> BlockEntityType.Builder.of(DiCangHuaTileEntity::new, VeldeniaModBlocks.DI_CANG_HUA.get()).build(null));
	/**
	 * Key, class and block all spell ddicanghua_2 as written, and the builder accepts only
	 * VeldeniaModBlocks.DDICANGHUA_2, so the three names must change together.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Ddicanghua2TileEntity>> DDICANGHUA_2 = REGISTRY.register("ddicanghua_2",
			() -> BlockEntityType.Builder.of(Ddicanghua2TileEntity::new, VeldeniaModBlocks.DDICANGHUA_2.get()).build(null));
	/**
	 * This is one of only two types given an item handler in registerCapabilities, so
	 * Dicanghua3TileEntity must keep the getItemHandler method called there.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Dicanghua3TileEntity>> DICANGHUA_3 = REGISTRY.register("dicanghua_3",
			() -> BlockEntityType.Builder.of(Dicanghua3TileEntity::new, VeldeniaModBlocks.DICANGHUA_3.get()).build(null));
	/**
	 * build(null) supplies no data-fixer type, so saved data for this block entity is read without
	 * any version conversion.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Dicanghua4TileEntity>> DICANGHUA_4 = REGISTRY.register("dicanghua_4",
			() -> BlockEntityType.Builder.of(Dicanghua4TileEntity::new, VeldeniaModBlocks.DICANGHUA_4.get()).build(null));
	/**
	 * Only the supplier is stored here, and DICANGHUA_5.get() fails until the registry event has
	 * run it.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Dicanghua5TileEntity>> DICANGHUA_5 = REGISTRY.register("dicanghua_5",
			() -> BlockEntityType.Builder.of(Dicanghua5TileEntity::new, VeldeniaModBlocks.DICANGHUA_5.get()).build(null));
	/**
	 * This opens the numbered series but uses the key cheng_zhen_feng_kuai_1, unlike the
	 * chengzhenfangkuai keys after it, so lookups by id must use each string exactly as written.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ChengZhenFengKuai1TileEntity>> CHENG_ZHEN_FENG_KUAI_1 = REGISTRY.register("cheng_zhen_feng_kuai_1",
			() -> BlockEntityType.Builder.of(ChengZhenFengKuai1TileEntity::new, VeldeniaModBlocks.CHENG_ZHEN_FENG_KUAI_1.get()).build(null));
	/**
	 * The builder lists VeldeniaModBlocks.CHENGZHENFANGKUAI_2 as the only block this type is valid
	 * for.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai2TileEntity>> CHENGZHENFANGKUAI_2 = REGISTRY.register("chengzhenfangkuai_2",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai2TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_2.get()).build(null));
	/**
	 * Chengzhenfangkuai3TileEntity::new is the factory the type calls with a position and block
	 * state to make each instance.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai3TileEntity>> CHENGZHENFANGKUAI_3 = REGISTRY.register("chengzhenfangkuai_3",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai3TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_3.get()).build(null));
	/**
	 * Reading VeldeniaModBlocks.CHENGZHENFANGKUAI_4.get() inside the supplier works because blocks
	 * are registered before block entity types.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai4TileEntity>> CHENGZHENFANGKUAI_4 = REGISTRY.register("chengzhenfangkuai_4",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai4TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_4.get()).build(null));
	/**
	 * The generic parameter lets callers of CHENGZHENFANGKUAI_5.get() create or check
	 * Chengzhenfangkuai5TileEntity without a cast.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai5TileEntity>> CHENGZHENFANGKUAI_5 = REGISTRY.register("chengzhenfangkuai_5",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai5TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_5.get()).build(null));
	/**
	 * chengzhenfangkuai_6 is the id under which instances of this type are saved and loaded.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai6TileEntity>> CHENGZHENFANGKUAI_6 = REGISTRY.register("chengzhenfangkuai_6",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai6TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_6.get()).build(null));
	/**
	 * Static initialization makes this register call when the class loads, while the lambda itself
	 * waits for the registry event.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai7TileEntity>> CHENGZHENFANGKUAI_7 = REGISTRY.register("chengzhenfangkuai_7",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai7TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_7.get()).build(null));
	/**
	 * As with every entry, a register call made after the registry event has fired would be
	 * refused by DeferredRegister.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai8TileEntity>> CHENGZHENFANGKUAI_8 = REGISTRY.register("chengzhenfangkuai_8",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai8TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_8.get()).build(null));
	/**
	 * This type is not listed in registerCapabilities, so it exposes no handler through
	 * Capabilities.ItemHandler.BLOCK.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai9TileEntity>> CHENGZHENFANGKUAI_9 = REGISTRY.register("chengzhenfangkuai_9",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai9TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_9.get()).build(null));
	/**
	 * The first run ends at 10 and the next holder jumps to 21; ids are independent strings, so
	 * the gap changes nothing.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai10TileEntity>> CHENGZHENFANGKUAI_10 = REGISTRY.register("chengzhenfangkuai_10",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai10TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_10.get()).build(null));
	/**
	 * The second run starts here, still one type per block, with the key equal to the holder name
	 * in lower case.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai21TileEntity>> CHENGZHENFANGKUAI_21 = REGISTRY.register("chengzhenfangkuai_21",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai21TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_21.get()).build(null));
	/**
	 * Builder.of needs a registered block, which VeldeniaModBlocks.CHENGZHENFANGKUAI_22 is by the
	 * time this supplier runs.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai22TileEntity>> CHENGZHENFANGKUAI_22 = REGISTRY.register("chengzhenfangkuai_22",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai22TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_22.get()).build(null));
	/**
	 * The type is bound only to CHENGZHENFANGKUAI_23, and its saved id is chengzhenfangkuai_23.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai23TileEntity>> CHENGZHENFANGKUAI_23 = REGISTRY.register("chengzhenfangkuai_23",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai23TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_23.get()).build(null));
	/**
	 * There is no capability for this type, so other blocks find no item handler on it through
	 * this class.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai24TileEntity>> CHENGZHENFANGKUAI_24 = REGISTRY.register("chengzhenfangkuai_24",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai24TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_24.get()).build(null));
	/**
	 * Chengzhenfangkuai25TileEntity::new is the factory that the built type keeps.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai25TileEntity>> CHENGZHENFANGKUAI_25 = REGISTRY.register("chengzhenfangkuai_25",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai25TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_25.get()).build(null));
	/**
	 * The supplier defers the read of VeldeniaModBlocks.CHENGZHENFANGKUAI_26 until registration.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai26TileEntity>> CHENGZHENFANGKUAI_26 = REGISTRY.register("chengzhenfangkuai_26",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai26TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_26.get()).build(null));
	/**
	 * The saved id chengzhenfangkuai_27 must stay fixed for worlds that already hold this block
	 * entity.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai27TileEntity>> CHENGZHENFANGKUAI_27 = REGISTRY.register("chengzhenfangkuai_27",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai27TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_27.get()).build(null));
	/**
	 * With no data fixer passed, saved data for Chengzhenfangkuai28TileEntity is loaded as
	 * written.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai28TileEntity>> CHENGZHENFANGKUAI_28 = REGISTRY.register("chengzhenfangkuai_28",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai28TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_28.get()).build(null));
	/**
	 * This type is valid only on the CHENGZHENFANGKUAI_29 block.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai29TileEntity>> CHENGZHENFANGKUAI_29 = REGISTRY.register("chengzhenfangkuai_29",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai29TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_29.get()).build(null));
	/**
	 * chengzhenfangkuai_210 follows _29 and is stored as that exact string; nothing here derives
	 * it from the numbers around it.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai210TileEntity>> CHENGZHENFANGKUAI_210 = REGISTRY.register("chengzhenfangkuai_210",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai210TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_210.get()).build(null));
	/**
	 * The third run begins at 31, again with exactly one block per type.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai31TileEntity>> CHENGZHENFANGKUAI_31 = REGISTRY.register("chengzhenfangkuai_31",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai31TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_31.get()).build(null));
	/**
	 * CHENGZHENFANGKUAI_32.get() can be called safely only after the registry event has filled
	 * this holder.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai32TileEntity>> CHENGZHENFANGKUAI_32 = REGISTRY.register("chengzhenfangkuai_32",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai32TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_32.get()).build(null));
	/**
	 * The factory Chengzhenfangkuai33TileEntity::new is paired only with
	 * VeldeniaModBlocks.CHENGZHENFANGKUAI_33.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai33TileEntity>> CHENGZHENFANGKUAI_33 = REGISTRY.register("chengzhenfangkuai_33",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai33TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_33.get()).build(null));
	/**
	 * The key chengzhenfangkuai_34 doubles as the persistent id of its block entities.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai34TileEntity>> CHENGZHENFANGKUAI_34 = REGISTRY.register("chengzhenfangkuai_34",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai34TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_34.get()).build(null));
	/**
	 * This type has no item handler registered, unlike DICANGHUA_3 and LIUPAIDIZANGHUA.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai35TileEntity>> CHENGZHENFANGKUAI_35 = REGISTRY.register("chengzhenfangkuai_35",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai35TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_35.get()).build(null));
	/**
	 * The block lookup runs inside the lambda, so defining this field does not require
	 * VeldeniaModBlocks to be populated.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai36TileEntity>> CHENGZHENFANGKUAI_36 = REGISTRY.register("chengzhenfangkuai_36",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai36TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_36.get()).build(null));
	/**
	 * Chengzhenfangkuai37TileEntity is the only class this type creates.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai37TileEntity>> CHENGZHENFANGKUAI_37 = REGISTRY.register("chengzhenfangkuai_37",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai37TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_37.get()).build(null));
	/**
	 * The saved id is chengzhenfangkuai_38, and changing it orphans existing instances.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai38TileEntity>> CHENGZHENFANGKUAI_38 = REGISTRY.register("chengzhenfangkuai_38",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai38TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_38.get()).build(null));
	/**
	 * This entry is valid only for the CHENGZHENFANGKUAI_39 block.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai39TileEntity>> CHENGZHENFANGKUAI_39 = REGISTRY.register("chengzhenfangkuai_39",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai39TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_39.get()).build(null));
	/**
	 * chengzhenfangkuai_310 closes the third run and, like _210, is a single literal key.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chengzhenfangkuai310TileEntity>> CHENGZHENFANGKUAI_310 = REGISTRY.register("chengzhenfangkuai_310",
			() -> BlockEntityType.Builder.of(Chengzhenfangkuai310TileEntity::new, VeldeniaModBlocks.CHENGZHENFANGKUAI_310.get()).build(null));
	/**
	 * The changzhenfangkuaidushi series starts with an unnumbered key, and its numbered members
	 * begin at _2.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ChangzhenfangkuaidushiTileEntity>> CHANGZHENFANGKUAIDUSHI = REGISTRY.register("changzhenfangkuaidushi",
			() -> BlockEntityType.Builder.of(ChangzhenfangkuaidushiTileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIDUSHI.get()).build(null));
	/**
	 * The type is bound to VeldeniaModBlocks.CHANGZHENFANGKUAIDUSHI_2 alone.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaidushi2TileEntity>> CHANGZHENFANGKUAIDUSHI_2 = REGISTRY.register("changzhenfangkuaidushi_2",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaidushi2TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIDUSHI_2.get()).build(null));
	/**
	 * The factory for this type is Changzhenfangkuaidushi3TileEntity::new.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaidushi3TileEntity>> CHANGZHENFANGKUAIDUSHI_3 = REGISTRY.register("changzhenfangkuaidushi_3",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaidushi3TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIDUSHI_3.get()).build(null));
	/**
	 * Its saved id changzhenfangkuaidushi_4 must stay stable across versions of a world.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaidushi4TileEntity>> CHANGZHENFANGKUAIDUSHI_4 = REGISTRY.register("changzhenfangkuaidushi_4",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaidushi4TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIDUSHI_4.get()).build(null));
	/**
	 * This holder closes the dushi series, with no capability attached.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaidushi5TileEntity>> CHANGZHENFANGKUAIDUSHI_5 = REGISTRY.register("changzhenfangkuaidushi_5",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaidushi5TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIDUSHI_5.get()).build(null));
	/**
	 * The changzhenfangkuaijiu series, unlike dushi, starts at _1.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaijiu1TileEntity>> CHANGZHENFANGKUAIJIU_1 = REGISTRY.register("changzhenfangkuaijiu_1",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaijiu1TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIJIU_1.get()).build(null));
	/**
	 * The supplier reads VeldeniaModBlocks.CHANGZHENFANGKUAIJIU_2 only when registration runs.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaijiu2TileEntity>> CHANGZHENFANGKUAIJIU_2 = REGISTRY.register("changzhenfangkuaijiu_2",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaijiu2TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIJIU_2.get()).build(null));
	/**
	 * This type is valid on the CHANGZHENFANGKUAIJIU_3 block only.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaijiu3TileEntity>> CHANGZHENFANGKUAIJIU_3 = REGISTRY.register("changzhenfangkuaijiu_3",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaijiu3TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIJIU_3.get()).build(null));
	/**
	 * Changzhenfangkuaijiu4TileEntity::new builds each instance from position and state.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaijiu4TileEntity>> CHANGZHENFANGKUAIJIU_4 = REGISTRY.register("changzhenfangkuaijiu_4",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaijiu4TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIJIU_4.get()).build(null));
	/**
	 * build(null) again means no data-fixer conversion on load.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaijiu5TileEntity>> CHANGZHENFANGKUAIJIU_5 = REGISTRY.register("changzhenfangkuaijiu_5",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaijiu5TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIJIU_5.get()).build(null));
	/**
	 * The saved id is changzhenfangkuaijiu_6.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaijiu6TileEntity>> CHANGZHENFANGKUAIJIU_6 = REGISTRY.register("changzhenfangkuaijiu_6",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaijiu6TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIJIU_6.get()).build(null));
	/**
	 * This is the last of the jiu series, and its holder fails on get() before registration.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaijiu7TileEntity>> CHANGZHENFANGKUAIJIU_7 = REGISTRY.register("changzhenfangkuaijiu_7",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaijiu7TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIJIU_7.get()).build(null));
	/**
	 * The changzhenfangkuaicha series starts at _1, one type per block.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaicha1TileEntity>> CHANGZHENFANGKUAICHA_1 = REGISTRY.register("changzhenfangkuaicha_1",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaicha1TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAICHA_1.get()).build(null));
	/**
	 * The only valid block here is VeldeniaModBlocks.CHANGZHENFANGKUAICHA_2.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaicha2TileEntity>> CHANGZHENFANGKUAICHA_2 = REGISTRY.register("changzhenfangkuaicha_2",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaicha2TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAICHA_2.get()).build(null));
	/**
	 * The factory is Changzhenfangkuaicha3TileEntity::new.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaicha3TileEntity>> CHANGZHENFANGKUAICHA_3 = REGISTRY.register("changzhenfangkuaicha_3",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaicha3TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAICHA_3.get()).build(null));
	/**
	 * The key changzhenfangkuaicha_4 is also the id stored with each instance.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaicha4TileEntity>> CHANGZHENFANGKUAICHA_4 = REGISTRY.register("changzhenfangkuaicha_4",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaicha4TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAICHA_4.get()).build(null));
	/**
	 * No item handler is offered for this type.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaicha5TileEntity>> CHANGZHENFANGKUAICHA_5 = REGISTRY.register("changzhenfangkuaicha_5",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaicha5TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAICHA_5.get()).build(null));
	/**
	 * This is the last cha entry, and the block lookup is still deferred to registration.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaicha6TileEntity>> CHANGZHENFANGKUAICHA_6 = REGISTRY.register("changzhenfangkuaicha_6",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaicha6TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAICHA_6.get()).build(null));
	/**
	 * The changzhenfangkuaidianxin series starts with an unnumbered key and continues from _2 to
	 * _8.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ChangzhenfangkuaidianxinTileEntity>> CHANGZHENFANGKUAIDIANXIN = REGISTRY.register("changzhenfangkuaidianxin",
			() -> BlockEntityType.Builder.of(ChangzhenfangkuaidianxinTileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIDIANXIN.get()).build(null));
	/**
	 * This type is bound to the CHANGZHENFANGKUAIDIANXIN_2 block only.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaidianxin2TileEntity>> CHANGZHENFANGKUAIDIANXIN_2 = REGISTRY.register("changzhenfangkuaidianxin_2",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaidianxin2TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIDIANXIN_2.get()).build(null));
	/**
	 * Changzhenfangkuaidianxin3TileEntity::new is the stored factory.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaidianxin3TileEntity>> CHANGZHENFANGKUAIDIANXIN_3 = REGISTRY.register("changzhenfangkuaidianxin_3",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaidianxin3TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIDIANXIN_3.get()).build(null));
	/**
	 * The saved id changzhenfangkuaidianxin_4 must not change once worlds contain it.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaidianxin4TileEntity>> CHANGZHENFANGKUAIDIANXIN_4 = REGISTRY.register("changzhenfangkuaidianxin_4",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaidianxin4TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIDIANXIN_4.get()).build(null));
	/**
	 * There is no data fixer, so saved data loads unchanged.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaidianxin5TileEntity>> CHANGZHENFANGKUAIDIANXIN_5 = REGISTRY.register("changzhenfangkuaidianxin_5",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaidianxin5TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIDIANXIN_5.get()).build(null));
	/**
	 * The supplier reads VeldeniaModBlocks.CHANGZHENFANGKUAIDIANXIN_6 at registration time.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaidianxin6TileEntity>> CHANGZHENFANGKUAIDIANXIN_6 = REGISTRY.register("changzhenfangkuaidianxin_6",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaidianxin6TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIDIANXIN_6.get()).build(null));
	/**
	 * This type is valid only on CHANGZHENFANGKUAIDIANXIN_7.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaidianxin7TileEntity>> CHANGZHENFANGKUAIDIANXIN_7 = REGISTRY.register("changzhenfangkuaidianxin_7",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaidianxin7TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIDIANXIN_7.get()).build(null));
	/**
	 * This ends the dianxin series, with no capability registered.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaidianxin8TileEntity>> CHANGZHENFANGKUAIDIANXIN_8 = REGISTRY.register("changzhenfangkuaidianxin_8",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaidianxin8TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIDIANXIN_8.get()).build(null));
	/**
	 * The changzhenfangkuaizhiwu series begins unnumbered, and its numbered members run from _2.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ChangzhenfangkuaizhiwuTileEntity>> CHANGZHENFANGKUAIZHIWU = REGISTRY.register("changzhenfangkuaizhiwu",
			() -> BlockEntityType.Builder.of(ChangzhenfangkuaizhiwuTileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIZHIWU.get()).build(null));
	/**
	 * The only block for this type is CHANGZHENFANGKUAIZHIWU_2.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaizhiwu2TileEntity>> CHANGZHENFANGKUAIZHIWU_2 = REGISTRY.register("changzhenfangkuaizhiwu_2",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaizhiwu2TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIZHIWU_2.get()).build(null));
	/**
	 * The factory is Changzhenfangkuaizhiwu3TileEntity::new.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaizhiwu3TileEntity>> CHANGZHENFANGKUAIZHIWU_3 = REGISTRY.register("changzhenfangkuaizhiwu_3",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaizhiwu3TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIZHIWU_3.get()).build(null));
	/**
	 * The key changzhenfangkuaizhiwu_4 is the persistent id.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaizhiwu4TileEntity>> CHANGZHENFANGKUAIZHIWU_4 = REGISTRY.register("changzhenfangkuaizhiwu_4",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaizhiwu4TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIZHIWU_4.get()).build(null));
	/**
	 * The block reference resolves only inside the registration-time supplier.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaizhiwu5TileEntity>> CHANGZHENFANGKUAIZHIWU_5 = REGISTRY.register("changzhenfangkuaizhiwu_5",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaizhiwu5TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIZHIWU_5.get()).build(null));
	/**
	 * This closes the zhiwu series, and get() works only after registration.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaizhiwu6TileEntity>> CHANGZHENFANGKUAIZHIWU_6 = REGISTRY.register("changzhenfangkuaizhiwu_6",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaizhiwu6TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIZHIWU_6.get()).build(null));
	/**
	 * The changzhenfangkuaigufang series has just three entries, starting unnumbered.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ChangzhenfangkuaigufangTileEntity>> CHANGZHENFANGKUAIGUFANG = REGISTRY.register("changzhenfangkuaigufang",
			() -> BlockEntityType.Builder.of(ChangzhenfangkuaigufangTileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIGUFANG.get()).build(null));
	/**
	 * This type is bound to CHANGZHENFANGKUAIGUFANG_2 alone.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaigufang2TileEntity>> CHANGZHENFANGKUAIGUFANG_2 = REGISTRY.register("changzhenfangkuaigufang_2",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaigufang2TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIGUFANG_2.get()).build(null));
	/**
	 * This is the last gufang entry, and its saved id is changzhenfangkuaigufang_3.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Changzhenfangkuaigufang3TileEntity>> CHANGZHENFANGKUAIGUFANG_3 = REGISTRY.register("changzhenfangkuaigufang_3",
			() -> BlockEntityType.Builder.of(Changzhenfangkuaigufang3TileEntity::new, VeldeniaModBlocks.CHANGZHENFANGKUAIGUFANG_3.get()).build(null));
	/**
	 * This is a standalone type placed between series; declaration order only sets registration
	 * order and does not affect lookups by key.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PaiMaiHangTaiZiTileEntity>> PAI_MAI_HANG_TAI_ZI = REGISTRY.register("pai_mai_hang_tai_zi",
			() -> BlockEntityType.Builder.of(PaiMaiHangTaiZiTileEntity::new, VeldeniaModBlocks.PAI_MAI_HANG_TAI_ZI.get()).build(null));
	/**
	 * Although declared well after DICANGHUA_5, it is keyed dicanghua_6, so it joins that series
	 * by id despite its position.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Dicanghua6TileEntity>> DICANGHUA_6 = REGISTRY.register("dicanghua_6",
			() -> BlockEntityType.Builder.of(Dicanghua6TileEntity::new, VeldeniaModBlocks.DICANGHUA_6.get()).build(null));
	/**
	 * This is the other type given an item handler in registerCapabilities, so
	 * LiupaidizanghuaTileEntity must provide getItemHandler.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LiupaidizanghuaTileEntity>> LIUPAIDIZANGHUA = REGISTRY.register("liupaidizanghua",
			() -> BlockEntityType.Builder.of(LiupaidizanghuaTileEntity::new, VeldeniaModBlocks.LIUPAIDIZANGHUA.get()).build(null));
	/**
	 * The jiguandizanghua series starts at _1, one type per block.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Jiguandizanghua1TileEntity>> JIGUANDIZANGHUA_1 = REGISTRY.register("jiguandizanghua_1",
			() -> BlockEntityType.Builder.of(Jiguandizanghua1TileEntity::new, VeldeniaModBlocks.JIGUANDIZANGHUA_1.get()).build(null));
	/**
	 * The only valid block is VeldeniaModBlocks.JIGUANDIZANGHUA_2.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Jiguandizanghua2TileEntity>> JIGUANDIZANGHUA_2 = REGISTRY.register("jiguandizanghua_2",
			() -> BlockEntityType.Builder.of(Jiguandizanghua2TileEntity::new, VeldeniaModBlocks.JIGUANDIZANGHUA_2.get()).build(null));
	/**
	 * The factory is Jiguandizanghua3TileEntity::new.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Jiguandizanghua3TileEntity>> JIGUANDIZANGHUA_3 = REGISTRY.register("jiguandizanghua_3",
			() -> BlockEntityType.Builder.of(Jiguandizanghua3TileEntity::new, VeldeniaModBlocks.JIGUANDIZANGHUA_3.get()).build(null));
	/**
	 * Holder, key, class and block all spell jiguangdizanghua_4 with a g, and the type resolves
	 * only under that exact spelling.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Jiguangdizanghua4TileEntity>> JIGUANGDIZANGHUA_4 = REGISTRY.register("jiguangdizanghua_4",
			() -> BlockEntityType.Builder.of(Jiguangdizanghua4TileEntity::new, VeldeniaModBlocks.JIGUANGDIZANGHUA_4.get()).build(null));
	/**
	 * The chuansongdizanghua series runs from _1 to _12, each entry with its own block.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chuansongdizanghua1TileEntity>> CHUANSONGDIZANGHUA_1 = REGISTRY.register("chuansongdizanghua_1",
			() -> BlockEntityType.Builder.of(Chuansongdizanghua1TileEntity::new, VeldeniaModBlocks.CHUANSONGDIZANGHUA_1.get()).build(null));
	/**
	 * The supplier reads VeldeniaModBlocks.CHUANSONGDIZANGHUA_2 only during registration.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chuansongdizanghua2TileEntity>> CHUANSONGDIZANGHUA_2 = REGISTRY.register("chuansongdizanghua_2",
			() -> BlockEntityType.Builder.of(Chuansongdizanghua2TileEntity::new, VeldeniaModBlocks.CHUANSONGDIZANGHUA_2.get()).build(null));
	/**
	 * This type is valid on CHUANSONGDIZANGHUA_3 only.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chuansongdizanghua3TileEntity>> CHUANSONGDIZANGHUA_3 = REGISTRY.register("chuansongdizanghua_3",
			() -> BlockEntityType.Builder.of(Chuansongdizanghua3TileEntity::new, VeldeniaModBlocks.CHUANSONGDIZANGHUA_3.get()).build(null));
	/**
	 * The saved id is chuansongdizanghua_4.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chuansongdizanghua4TileEntity>> CHUANSONGDIZANGHUA_4 = REGISTRY.register("chuansongdizanghua_4",
			() -> BlockEntityType.Builder.of(Chuansongdizanghua4TileEntity::new, VeldeniaModBlocks.CHUANSONGDIZANGHUA_4.get()).build(null));
	/**
	 * The factory Chuansongdizanghua5TileEntity::new is the only one this type uses.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chuansongdizanghua5TileEntity>> CHUANSONGDIZANGHUA_5 = REGISTRY.register("chuansongdizanghua_5",
			() -> BlockEntityType.Builder.of(Chuansongdizanghua5TileEntity::new, VeldeniaModBlocks.CHUANSONGDIZANGHUA_5.get()).build(null));
	/**
	 * No capability is registered, so there is no item handler through
	 * Capabilities.ItemHandler.BLOCK.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chuansongdizanghua6TileEntity>> CHUANSONGDIZANGHUA_6 = REGISTRY.register("chuansongdizanghua_6",
			() -> BlockEntityType.Builder.of(Chuansongdizanghua6TileEntity::new, VeldeniaModBlocks.CHUANSONGDIZANGHUA_6.get()).build(null));
	/**
	 * build(null) means saved data is read without conversion.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chuansongdizanghua7TileEntity>> CHUANSONGDIZANGHUA_7 = REGISTRY.register("chuansongdizanghua_7",
			() -> BlockEntityType.Builder.of(Chuansongdizanghua7TileEntity::new, VeldeniaModBlocks.CHUANSONGDIZANGHUA_7.get()).build(null));
	/**
	 * This type is bound to CHUANSONGDIZANGHUA_8 alone.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chuansongdizanghua8TileEntity>> CHUANSONGDIZANGHUA_8 = REGISTRY.register("chuansongdizanghua_8",
			() -> BlockEntityType.Builder.of(Chuansongdizanghua8TileEntity::new, VeldeniaModBlocks.CHUANSONGDIZANGHUA_8.get()).build(null));
	/**
	 * The key chuansongdizanghua_9 must stay stable for saved worlds.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chuansongdizanghua9TileEntity>> CHUANSONGDIZANGHUA_9 = REGISTRY.register("chuansongdizanghua_9",
			() -> BlockEntityType.Builder.of(Chuansongdizanghua9TileEntity::new, VeldeniaModBlocks.CHUANSONGDIZANGHUA_9.get()).build(null));
	/**
	 * The two-digit suffix is just part of the literal key chuansongdizanghua_10.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chuansongdizanghua10TileEntity>> CHUANSONGDIZANGHUA_10 = REGISTRY.register("chuansongdizanghua_10",
			() -> BlockEntityType.Builder.of(Chuansongdizanghua10TileEntity::new, VeldeniaModBlocks.CHUANSONGDIZANGHUA_10.get()).build(null));
	/**
	 * The block lookup for CHUANSONGDIZANGHUA_11 is deferred to registration.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chuansongdizanghua11TileEntity>> CHUANSONGDIZANGHUA_11 = REGISTRY.register("chuansongdizanghua_11",
			() -> BlockEntityType.Builder.of(Chuansongdizanghua11TileEntity::new, VeldeniaModBlocks.CHUANSONGDIZANGHUA_11.get()).build(null));
	/**
	 * This is the last chuansongdizanghua entry, and get() fails before registration.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Chuansongdizanghua12TileEntity>> CHUANSONGDIZANGHUA_12 = REGISTRY.register("chuansongdizanghua_12",
			() -> BlockEntityType.Builder.of(Chuansongdizanghua12TileEntity::new, VeldeniaModBlocks.CHUANSONGDIZANGHUA_12.get()).build(null));
	/**
	 * DAO_1 stands alone, bound only to VeldeniaModBlocks.DAO_1.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Dao1TileEntity>> DAO_1 = REGISTRY.register("dao_1",
			() -> BlockEntityType.Builder.of(Dao1TileEntity::new, VeldeniaModBlocks.DAO_1.get()).build(null));
	/**
	 * The dan series starts at _2; there is no dan_1 entry in this class.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Dan2TileEntity>> DAN_2 = REGISTRY.register("dan_2",
			() -> BlockEntityType.Builder.of(Dan2TileEntity::new, VeldeniaModBlocks.DAN_2.get()).build(null));
	/**
	 * The factory for this type is Dan3TileEntity::new.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Dan3TileEntity>> DAN_3 = REGISTRY.register("dan_3",
			() -> BlockEntityType.Builder.of(Dan3TileEntity::new, VeldeniaModBlocks.DAN_3.get()).build(null));
	/**
	 * The saved id is dan_4.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Dan4TileEntity>> DAN_4 = REGISTRY.register("dan_4",
			() -> BlockEntityType.Builder.of(Dan4TileEntity::new, VeldeniaModBlocks.DAN_4.get()).build(null));
	/**
	 * This closes the dan series, with no capability attached.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Dan5TileEntity>> DAN_5 = REGISTRY.register("dan_5",
			() -> BlockEntityType.Builder.of(Dan5TileEntity::new, VeldeniaModBlocks.DAN_5.get()).build(null));
	/**
	 * The group of lu types starts here, each paired with the block of the same name.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TonglianqingluTileEntity>> TONGLIANQINGLU = REGISTRY.register("tonglianqinglu",
			() -> BlockEntityType.Builder.of(TonglianqingluTileEntity::new, VeldeniaModBlocks.TONGLIANQINGLU.get()).build(null));
	/**
	 * This type is valid only on VeldeniaModBlocks.TIELIANCHILU.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TielianchiluTileEntity>> TIELIANCHILU = REGISTRY.register("tielianchilu",
			() -> BlockEntityType.Builder.of(TielianchiluTileEntity::new, VeldeniaModBlocks.TIELIANCHILU.get()).build(null));
	/**
	 * The key yinlianbailu is the persistent id of these block entities.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<YinlianbailuTileEntity>> YINLIANBAILU = REGISTRY.register("yinlianbailu",
			() -> BlockEntityType.Builder.of(YinlianbailuTileEntity::new, VeldeniaModBlocks.YINLIANBAILU.get()).build(null));
	/**
	 * The supplier defers reading JINLIANHUANGLU until registration.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<JinlianhuangluTileEntity>> JINLIANHUANGLU = REGISTRY.register("jinlianhuanglu",
			() -> BlockEntityType.Builder.of(JinlianhuangluTileEntity::new, VeldeniaModBlocks.JINLIANHUANGLU.get()).build(null));
	/**
	 * This is the last lu entry, and the factory is JinglianzhiluTileEntity::new.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<JinglianzhiluTileEntity>> JINGLIANZHILU = REGISTRY.register("jinglianzhilu",
			() -> BlockEntityType.Builder.of(JinglianzhiluTileEntity::new, VeldeniaModBlocks.JINGLIANZHILU.get()).build(null));
	/**
	 * The group of ding types starts here, one type per block.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TongliandingTileEntity>> TONGLIANDING = REGISTRY.register("tonglianding",
			() -> BlockEntityType.Builder.of(TongliandingTileEntity::new, VeldeniaModBlocks.TONGLIANDING.get()).build(null));
	/**
	 * This type is bound to VeldeniaModBlocks.TIELIANDING alone.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TieliandingTileEntity>> TIELIANDING = REGISTRY.register("tielianding",
			() -> BlockEntityType.Builder.of(TieliandingTileEntity::new, VeldeniaModBlocks.TIELIANDING.get()).build(null));
	/**
	 * The saved id is yinlianding.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<YinliandingTileEntity>> YINLIANDING = REGISTRY.register("yinlianding",
			() -> BlockEntityType.Builder.of(YinliandingTileEntity::new, VeldeniaModBlocks.YINLIANDING.get()).build(null));
	/**
	 * The key jinlianding and the later jinlianding_1 are separate ids, each with its own block
	 * and class.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<JinliandingTileEntity>> JINLIANDING = REGISTRY.register("jinlianding",
			() -> BlockEntityType.Builder.of(JinliandingTileEntity::new, VeldeniaModBlocks.JINLIANDING.get()).build(null));
	/**
	 * This is the final registration, and like the rest its holder resolves only once the registry
	 * event has run.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<Jinlianding1TileEntity>> JINLIANDING_1 = REGISTRY.register("jinlianding_1",
			() -> BlockEntityType.Builder.of(Jinlianding1TileEntity::new, VeldeniaModBlocks.JINLIANDING_1.get()).build(null));

	// Gives the container blocks the item handler their procedures read and fill.
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The side argument is ignored, so every face, and a null side, gets the same handler from
		// getItemHandler.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, DICANGHUA_3.get(), (blockEntity, side) -> blockEntity.getItemHandler());
		// LIUPAIDIZANGHUA.get() resolves here because capability registration runs after the
		// registries are filled; the same call in a static initializer would fail.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, LIUPAIDIZANGHUA.get(), (blockEntity, side) -> blockEntity.getItemHandler());
	}
}
