/*
 * Drives one crafting run per player. While the player's LianGu flag is set, each call refreshes a
 * hidden effect and counts calls in lg_ke. When GuFang equals 631, that count is turned into a
 * progress value LianGuJinDu that climbs toward 100. Along the way, two mid-way checks inspect
 * slots 0-7 of the player's open MenuAccessor menu and record completion as scoreboard scores of
 * 1; missing either by progress 40 or 70 ends the run with a penalty. At 100, and only when both
 * scores are 1, a random roll either places the product and consumes slots 10-17, or hands those
 * slots back and applies damage. Run state lives in the synced player variables, the scoreboard
 * objectives and the menu slots, so calls must keep arriving for progress to advance.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Every member is static and holds no state of its own; all state is read from and written to the
 * entity, its level's scoreboard and its open menu.
 */
public class Dinggu5GuFang2Procedure {
	/**
	 * Each call advances lg_ke by one, so how fast progress moves depends on how often this is
	 * called. A null entity returns at once. A non-player entity can still get variable updates,
	 * but every menu step is skipped because each needs a Player with a MenuAccessor menu open.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything below runs only while LianGu is true; each way a run ends clears this flag,
		// which stops further progress.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			{
				// The effect lasts ten ticks with hidden visuals and is re-applied on every call
				// while LianGu holds, so it runs out about ten ticks after the last call or after
				// the flag clears. It is added on the server side only.
				final int _duration = 10;
				final int _amplifier = 0;
				if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
					_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, _duration, _amplifier, false, false));
			}
			{
				// lg_ke counts every call while LianGu is set, whatever GuFang holds; only the 631
				// branch below reads and resets it. Every variable write in this method reads the
				// attachment, changes one field and then calls markSyncDirty.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// GuFang 631 selects this recipe; with any other value, lg_ke still climbs but
			// progress, scores and slots are left alone here.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 631) {
				// Progress advances by one every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1.5) {
					{
						// Resetting lg_ke to 0 means each progress step needs a fresh run of
						// calls. Progress therefore rises by exactly one per step, so the equality
						// checks at 40, 70 and 100 cannot be jumped over.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion is checked before the mid-way stages in the same call. It clears
				// LianGuJinDu, GuFang and LianGu first, so the later blocks in this call see
				// progress 0 and none of their ranges or equalities match.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both mid-way material stages must have been completed
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.2 + liupai_liandao × 0.00025 + LianGuChengGongLv
						// × 0.01. For example, liupai_liandao 400 and LianGuChengGongLv 10 give
						// 0.2 + 0.1 + 0.1 = 0.4, a 40% chance; a sum of 1 or more always succeeds,
						// since Math.random stays below 1. When either stage score isn't 1, none
						// of this runs: the run ends with no roll, no product and slots 10-17 left
						// as they are.
						if (Math.random() < (0.2 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01)) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. Nothing is placed if the player has no
							// such menu open.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DING_GU_5.get()).copy();
								_setstack.setCount(1);
								if (_ismenu.getSlots().get(9).getItem().isEmpty())
									_ismenu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot edit to the client right away,
								// so the product shows in the open menu.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server side, so it appears once to
							// the player.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 20 to liupai_liandao, which raises every later
								// success chance by 20 × 0.00025 = 0.005.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both stage scores go back to 0, so the next run must complete
								// both mid-way stages again. If the objective does not exist yet,
								// it is first created as a dummy integer objective.
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// The score is keyed by the entity's scoreboard name, which is the
								// same key getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							}
							{
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							}
							// On success the kept items in slots 10-17 are consumed rather than
							// returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu) {
								_ismenu.getSlots().get(10).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(11).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(12).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(13).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(14).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(15).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(16).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure: return the kept items from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// Each of slots 10-17 is handed back as a copy whose count is
								// re-read from the same slot, so the player gets the whole stack.
								// When the menu is not open, the copy is empty. giveItemToPlayer
								// puts the stack in the inventory and drops whatever does not fit.
								ItemStack _copyitem = (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								_copyitem.setCount(Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyitem = (entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_copyitem.setCount(Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyitem = (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_copyitem.setCount(Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyitem = (entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_copyitem.setCount(Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyitem = (entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_copyitem.setCount(Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyitem = (entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_copyitem.setCount(Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyitem = (entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_copyitem.setCount(Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							if (entity instanceof Player _player) {
								ItemStack _copyitem = (entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_copyitem.setCount(Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _copyitem);
							}
							// Slots are emptied only after all eight copies have been handed out,
							// so every copy reads the original stack.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu) {
								_ismenu.getSlots().get(10).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(11).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(12).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(13).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(14).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(15).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(16).set(ItemStack.EMPTY);
								_ismenu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// A failure at completion deals zhuanshu × 1000 generic damage;
							// zhuanshu 2 gives 2000, a hundred times the zhuanshu × 10 of the
							// mid-way failures.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1000d));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned, not reduced: it becomes zuida_hunpo −
								// zhuanshu × 10 whatever it held before. For example, zuida_hunpo
								// 100 and zhuanshu 2 give 80.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10d;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The scores are reset on failure too, so a failed run also has to
								// repeat both stages.
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							}
							{
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
								Scoreboard _sc = entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First mid-way material stage (progress 20-40)
				if (((getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40)
						&& ((entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
								.asItem()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 0) == 0
								&& (entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
										.asItem())
						&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 1) == 0 && ((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu
								? _ismenu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 2) == 0)
						&& ((entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 3) == 64)
						&& ((entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.RONGHUO.get()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 4) == 1)
						&& ((entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.ZHENMU.get()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 5) == 5)
						&& ((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YUANSHUI.get()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 6) == 10)
						&& ((entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.LUROU_4.get()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 7) == 16))
						? 1
						: 0) == 1) {
					{
						// This point is reached only when the first stage score is not yet 1,
						// progress is between 20 and 40 inclusive, slots 0-2 are empty, and slots
						// 3-7 hold exactly 64, 1, 5, 10 and 16 of the listed items; a larger stack
						// fails the check. Setting the score to 1 makes later calls skip this
						// block, so the materials are taken only once per run.
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u65991";
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
					}
					// Items with either enchantment are kept in slots 13-17
					if ((((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slots 3-7 map one to one onto kept slots 13-17. An item carrying either
						// enchantment at any non-zero level is copied there with its full count
						// before slots 0-7 are cleared, overwriting what the kept slot held, so it
						// can be returned on failure. getOrThrow throws if either enchantment key
						// is absent from the registry.
						ItemStack _setstack = (entity instanceof Player _plr83 && _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu
								? _ismenu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr85 && _plr85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr87 && _plr87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 4 feeds kept slot 14 under the same enchantment rule.
						ItemStack _setstack = (entity instanceof Player _plr90 && _plr90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu
								? _ismenu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr92 && _plr92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr94 && _plr94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 5 feeds kept slot 15 under the same enchantment rule.
						ItemStack _setstack = (entity instanceof Player _plr97 && _plr97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu
								? _ismenu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr99 && _plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr101 && _plr101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 6 feeds kept slot 16 under the same enchantment rule.
						ItemStack _setstack = (entity instanceof Player _plr104 && _plr104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu
								? _ismenu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plr106 && _plr106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
							|| ((entity instanceof Player _plr108 && _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 7 feeds kept slot 17 under the same enchantment rule.
						ItemStack _setstack = (entity instanceof Player _plr111 && _plr111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu
								? _ismenu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// All eight input slots are cleared whether or not anything was kept, so
					// materials without either enchantment are consumed.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu) {
						_ismenu.getSlots().get(0).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(1).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(2).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(3).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(4).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(5).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(6).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second mid-way material stage (progress 50-70)
				if ((getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70)
						&& ((entity instanceof Player _plr123 && _plr123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
								.get()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 0) == 64)
						&& ((entity instanceof Player _plr126 && _plr126.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
								.get()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 1) == 64)
						&& ((entity instanceof Player _plr129 && _plr129.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
								.get()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 2) == 64)
						&& ((entity instanceof Player _plr132 && _plr132.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
								.asItem()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plr135 && _plr135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
								.asItem()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plr138 && _plr138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
								.asItem()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plr141 && _plr141.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
								.asItem()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plr144 && _plr144.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu ? _ismenu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR
								.asItem()
								&& Dinggu5GuFang2Procedure.getAmountInGUISlot(entity, 7) == 0)
						? 1
						: 0) == 1) {
					{
						// This point is reached only when the second stage score is not yet 1,
						// progress is between 50 and 70 inclusive, slots 0-2 each hold exactly 64
						// GUCAIYUANSHI, and slots 3-7 are empty. Unlike the first stage, nothing
						// is copied to the kept slots.
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u65992";
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
					}
					// The three stacks of 64 are consumed by clearing slots 0-7.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu) {
						_ismenu.getSlots().get(0).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(1).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(2).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(3).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(4).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(5).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(6).set(ItemStack.EMPTY);
						_ismenu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This check runs after the first-stage block in the same call, so materials that
				// satisfy stage one on the very call that brings progress to 40 still count. Only
				// the exact value 40 triggers it, which the one-step progress guarantees is
				// reached.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40
						&& getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1) {
					// The mid-way penalty is zhuanshu × 10 damage; zhuanshu 3 gives 30.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10d));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10d;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each of slots 10-17 is copied whole, handed to the player, and then emptied
					// in turn, so anything kept from the first stage comes back.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// This player's score in the objective named here is set to 0; the
						// objective is created as a dummy integer one if it is missing.
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing progress, GuFang and LianGu ends the run; later calls skip the
						// recipe branch until LianGu and GuFang are set again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// This is the same failure path as at 40, applied to the second stage at progress
				// 70. The second-stage block runs earlier in this call, so meeting its
				// requirements on this very call still counts.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70
						&& getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1) {
					// The damage and hunpo reset match the failure at 40: zhuanshu × 10 damage,
					// and hunpo set to zuida_hunpo − zhuanshu × 10.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10d));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10d;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// The kept slots are returned the same way as at 40; they are empty here
						// unless something was kept from the first stage.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
						Scoreboard _sc = entity.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns this entity's score in the named objective, or 0 when no objective by that name
	 * exists. getOrCreatePlayerScore adds a zero entry when the player has none, so a plain read
	 * can create an entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _objective = _scoreboard.getObjective(score);
		if (_objective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		} else {
			return 0;
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid. It returns 0 when the entity is not a
	 * player or its open menu is not a MenuAccessor, and an empty stack also reports 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ismenu) {
			ItemStack _getitem = _ismenu.getSlots().get(sltid).getItem();
			if (_getitem != null) {
				return _getitem.getCount();
			}
		}
		return 0;
	}
}
