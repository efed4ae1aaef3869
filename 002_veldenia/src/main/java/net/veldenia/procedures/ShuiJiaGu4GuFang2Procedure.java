/*
 * Advances one crafting run for GuFang recipe 431, driven by repeated calls while the player's
 * LianGu flag is set. Each call bumps the counter lg_ke, and enough of those calls add one point
 * of LianGuJinDu. At 100 points the run ends in a random success or failure. Between 20 and 40
 * points, and again between 50 and 70, the player must lay out a fixed item pattern in menu slots
 * 0 to 7; accepting it marks a scoreboard objective, clears those slots and may stash enchanted
 * inputs in slots 10 to 17. Missing a stage by point 40 or 70 ends the run early with damage; all
 * state lives in the PLAYER_VARIABLES attachment, per-player scoreboard objectives and the open
 * MenuAccessor menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
 * Holds no fields; everything read or written goes through the entity's PLAYER_VARIABLES
 * attachment, the level scoreboard and the player's open container menu.
 */
public class ShuiJiaGu4GuFang2Procedure {
	/**
	 * Runs one step of the process and does nothing for a null entity or when LianGu is false. The
	 * order of the blocks matters because each one reads the attachment afresh: the 100-point
	 * finish sets LianGuJinDu back to 0 before the stage and deadline checks run, so none of those
	 * checks can match progress 100 in the same call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null) return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with the ambient and visible flags both
			// false. Because it is re-applied on every call, it stays active only while calls keep
			// arriving within 10 ticks of each other. It is added only on the server side.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is counted for every GuFang value, but only the 431 branch below ever
				// resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 431) {
				// The test is lg_ke / 20 >= 1.5. If lg_ke is a floating field, it first passes at
				// lg_ke 30 (30 / 20 = 1.5). If it is an integer field, the division truncates, so
				// 39 / 20 gives 1 and the test first passes at 40 (40 / 20 = 2).
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						// Setting lg_ke back to 0 starts the next interval, so LianGuJinDu rises
						// by exactly one per interval.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The run state is cleared before the outcome is decided, so the run is over
				// whatever happens below. When either stage score is not 1, nothing is given or
				// returned in this call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both stages must have been accepted (score 1). getEntityScore yields 0 when
					// an objective does not exist yet, which counts as not accepted.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4 + liupai_liandao × 0.0005 + LianGuChengGongLv
						// × 0.01. For example, liupai_liandao 200 and LianGuChengGongLv 5 give 0.4
						// + 0.1 + 0.05 = 0.55, so a Math.random() draw below 0.55 succeeds.
						if (Math.random() < (0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// The product is created only for a player whose open menu implements
							// MenuAccessor. With any other menu, no item is made, but the rest of
							// the success branch still runs.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_JIA_GU_4.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot edit to the client so the menu
								// shows the new item.
								_player.containerMenu.broadcastChanges();
							}
							// The success message is sent only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 8 to liupai_liandao, which raises the success
								// chance of later runs by 8 × 0.0005 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Sets this objective and the next one to 0 for the holder. Each
								// is first created as a dummy objective with integer display when
								// it is missing.
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65991";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65992";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stashed inputs in slots 10 to 17 are used up: the
							// slots are cleared without handing anything back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10 to 17 is given back as a copy carrying
							// the slot's own count, and the slots are emptied only after all eight
							// copies are handed out, so nothing is lost between the two steps.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt
										? _mCldSlt.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// getAmountInGUISlot reads the same slot, so the count matches the
								// stack copied just above; a non-player or a foreign menu gives an
								// empty stack with count 0.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt
										? _mCldSlt.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt
										? _mCldSlt.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt
										? _mCldSlt.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt
										? _mCldSlt.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt
										? _mCldSlt.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt
										? _mCldSlt.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt
										? _mCldSlt.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage scales with zhuanshu: at zhuanshu 3 the entity takes
							// 30 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is derived from zuida_hunpo, not from the current hunpo.
								// With zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever its
								// value was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// The failure message is sent only from the server side, after the
							// damage and hunpo change.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The same two objectives are reset to 0 on failure, just as on
								// success.
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65991";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65992";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Stage one accepts only while the first score is not 1 and progress is 20 to 40
				// inclusive. Slots 0 to 3 must be empty (air with count 0), slot 4 must hold
				// exactly one SHUI_ZHAO_GU, and slots 5, 6 and 7 must each hold exactly one
				// YU_PI_GU. A stack of two in any of these slots fails its count test.
				if (getEntityScore("中途加材料1", entity) != 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
						&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 1) == 0)
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 2) == 0)
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get()
										&& getAmountInGUISlot(entity, 4) == 1)
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.YU_PI_GU.get()
										&& getAmountInGUISlot(entity, 5) == 1)
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.YU_PI_GU.get()
										&& getAmountInGUISlot(entity, 6) == 1)
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.YU_PI_GU.get()
										&& getAmountInGUISlot(entity, 7) == 1)
							? 1
							: 0) == 1) {
					{
						// Sets this objective to 1, creating it first if missing, before any slot
						// is copied or cleared.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u65991";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// For each input slot from 3 to 7, a stack that carries veldenia:ben_ming_gu
					// or veldenia:lian_gu_shi_bao_liu at any nonzero level is copied into the slot
					// ten higher, so 3 goes to 13 and 7 goes to 17. This happens before slots 0 to
					// 7 are wiped. getOrThrow throws if either enchantment is missing from the
					// registry, and the lookup runs before the Player check in the condition.
					if ((((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0)
							== 1
							|| ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)
									== 1)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The copy keeps the stashed stack separate from slot 3, which is emptied
						// further down.
						ItemStack _setstack = (entity instanceof Player _plrCldSlt1 && _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt1
								? _mCldSlt1.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						// The copy keeps the full count of the source slot, so the stack can later
						// be returned whole.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Same rule for slot 4, stashed into slot 14.
					if ((((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0)
							== 1
							|| ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)
									== 1)
							&& entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldSlt1 && _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt1
								? _mCldSlt1.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player1.containerMenu.broadcastChanges();
					}
					// Same rule for slot 5, stashed into slot 15.
					if ((((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0)
							== 1
							|| ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)
									== 1)
							&& entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldSlt1 && _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt1
								? _mCldSlt1.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player2.containerMenu.broadcastChanges();
					}
					// Same rule for slot 6, stashed into slot 16.
					if ((((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0)
							== 1
							|| ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)
									== 1)
							&& entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldSlt1 && _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt1
								? _mCldSlt1.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player3.containerMenu.broadcastChanges();
					}
					// Same rule for slot 7, stashed into slot 17.
					if ((((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0)
							== 1
							|| ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0)
									== 1)
							&& entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plrCldSlt1 && _plrCldSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt1
								? _mCldSlt1.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player4.containerMenu.broadcastChanges();
					}
					// Uses up the stage-one inputs by emptying slots 0 to 7. This must come after
					// the stashing above, or the enchanted stacks would be gone before they could
					// be copied.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Stage two accepts only while the second score is not 1 and progress is 50 to 70
				// inclusive. Slots 0 and 2 must each hold exactly 64 GUCAIYUANSHI, slot 1 exactly
				// 64 of the DUANLANGHUA block item, and slots 3 to 7 must be empty. A stack of 63
				// in any slot is rejected.
				if (getEntityScore("中途加材料2", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()
										&& getAmountInGUISlot(entity, 1) == 64)
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 2) == 64)
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0)
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _plrCldSlt && _plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt ? _mCldSlt.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0)
						? 1
						: 0) == 1) {
					{
						// Sets this objective to 1, creating it first if missing.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u65992";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Uses up the stage-two inputs. Unlike stage one, nothing from them is stashed
					// in slots 10 to 17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Deadline for stage one at exactly progress 40. It sits after the stage-one
				// check, whose window also includes 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Applies the same penalty as a failed finish: zhuanshu × 10 generic damage,
					// then hunpo is set from zuida_hunpo.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each of slots 10 to 17 is handed back as a copy and then emptied, one slot
					// at a time, so stashed enchanted inputs reach the player's inventory.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets this objective to 0 for the holder, creating it first if missing.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run the same way as the 100-point finish, so LianGu is false
						// from the next call on.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Deadline for stage two at exactly progress 70. It sits after the stage-two
				// check, whose window also includes 70, and applies the same penalty and slot
				// return as the first deadline.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Same slot-return loop as at the first deadline.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the holder's score under the objective with the given name, or 0 when no such
	 * objective exists. When the objective exists, getOrCreatePlayerScore adds an entry for the
	 * holder if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		else
			return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the open menu. It gives 0 for a non-player,
	 * a menu that does not implement MenuAccessor, or a null stack; an empty stack reports its own
	 * count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
