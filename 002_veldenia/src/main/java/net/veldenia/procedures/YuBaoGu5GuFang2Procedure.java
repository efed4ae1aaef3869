/*
 * Runs one recipe of a timed crafting process whose state lives in each player's PLAYER_VARIABLES
 * attachment. While LianGu is set, each call advances the lg_ke counter; when GuFang equals 510,
 * every filled count becomes one point of LianGuJinDu progress, and at 100 the outcome is rolled.
 * Two mid-craft material batches must be placed in menu slots 0-7 during progress windows 20-40
 * and 50-70. Their acceptance is recorded in the scoreboard objectives 中途加材料1 and 中途加材料2, and a
 * batch still missing at progress 40 or 70 aborts the craft. Slots 10-17 of the open menu hold
 * kept materials, which are returned on failure and cleared on success, and slot 9 receives the
 * product. Every slot access goes through the player's open container when it implements
 * VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot reads slot counts the same way.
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
 * Holds no state of its own: everything carried between calls is in the entity's PLAYER_VARIABLES
 * attachment and in the world scoreboard, where batch scores are kept per scoreboard name.
 */
public class YuBaoGu5GuFang2Procedure {
	/**
	 * Performs one step of the craft for entity; world is used only to look up the GENERIC damage
	 * type and the enchantment registry. Each variable is read fresh from the attachment at every
	 * use, so later checks in a call see what earlier blocks wrote. For example, once progress is
	 * reset to 0 at 100, the 20-40, 50-70, 40 and 70 checks all fail in that same call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless a craft is running. Both outcomes at 100 and both checkpoint
		// failures clear this flag, after which calls do nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Re-adding a 10-tick effect on every call keeps it active only while calls keep
			// arriving; the two false arguments make it non-ambient and without visible particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises by one on every call with LianGu set, whatever the recipe id; only
				// the GuFang 510 branch reads and resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// GuFang picks the recipe and is compared exactly against 510. Finishing or aborting
			// sets it to 0.0, but this condition is evaluated once, so the rest of the block still
			// runs in that call.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 510) {
				// Converts calls into progress: once lg_ke / 20 reaches 1.5, the counter restarts
				// and progress rises by one. With a floating-point lg_ke that is every 30th call,
				// so 100 points take 3000 calls; integer division would need a quotient of 2, i.e.
				// 40 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress moves up one point at a time, so it passes exactly through 100. Flag,
				// recipe id and progress are cleared before the outcome is decided. If either
				// batch score is not 1, the craft just ends here with no product, no penalty and
				// slots 10-17 left as they are.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both batches must have been accepted. Each anonymous helper reads the
					// per-player score and treats a missing objective as 0.
					if (new Object() {
						private int getScore(Entity _ent) {
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so != null)
								return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
							return 0;
						}
					}.getScore(entity) == 1 && new Object() {
						private int getScore(Entity _ent) {
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so != null)
								return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
							return 0;
						}
					}.getScore(entity) == 1) {
						// Success chance is 0.2 plus 0.00025 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv. For example, 400 and 10 give 0.2 + 0.1 +
						// 0.1 = 0.4. Once the sum reaches 1 the roll always succeeds, because
						// Math.random() stays below 1.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is created only when the open container is a
							// MenuAccessor; with any other menu, the message, reward and score
							// resets below still happen.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack setstack3 = new ItemStack(VeldeniaModItems.YU_BAO_GU_5.get()).copy();
								setstack3.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(setstack3);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, setstack3);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 here, which raises the liupai_liandao term
								// of the chance formula by 20 * 0.00025 = 0.005 for later crafts.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both batch scores go back to 0 so the next craft must supply its
								// batches again. A removed objective is recreated as a dummy
								// integer objective before the score is written.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the kept materials in slots 10-17 are consumed, not
							// returned.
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
							// Failure: return the kept materials from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// On failure, each kept slot from 10 to 17 is returned as a copy
								// carrying the slot's current count. getAmountInGUISlot re-reads
								// the same slot, so the count matches the copied stack. When the
								// open menu is not a MenuAccessor, the copy is ItemStack.EMPTY and
								// the count read is 0.
								ItemStack setstack = (entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								setstack.setCount(YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = (entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								setstack.setCount(YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = (entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								setstack.setCount(YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = (entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								setstack.setCount(YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = (entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								setstack.setCount(YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = (entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								setstack.setCount(YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = (entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								setstack.setCount(YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack setstack = (entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								setstack.setCount(YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, setstack);
							}
							// Slots are emptied only after all eight copies have been handed out,
							// so every copy is taken from a still-filled slot.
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
							// A failed roll deals zhuanshu * 1000 generic damage, a hundred times
							// the checkpoint penalty; with zhuanshu 2 that is 2000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned, not reduced: it becomes zuida_hunpo minus
								// zhuanshu * 10. So zuida_hunpo 100 and zhuanshu 3 leave 70,
								// whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// As on success, both batch scores are cleared so the next craft
								// starts with neither batch accepted.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First mid-craft material batch, accepted while progress is between 20 and 40
				if ((new Object() {
					// Within this procedure, batch 1 can be accepted once per craft: its score
					// becomes 1 on acceptance and returns to 0 only in the outcome paths at
					// progress 100.
					private int getScore(Entity _ent) {
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so != null)
							return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
						return 0;
					}
				}.getScore(entity) != 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 0) == 0)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 1) == 0)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 2) == 0)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_BAO_GU_4.get()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 3) == 1)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 4) == 64)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGBAOZHUA.get()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 5) == 10)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGBAOYAN.get()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 6) == 10)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGBAOZHUA.get()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 7) == 10) ? 1 : 0) == 1) {
					{
						// Reached only when batch 1 is not yet recorded, progress is 20 to 40
						// inclusive, and the menu holds exactly: slots 0-2 empty (AIR with count
						// 0), slot 3 one YU_BAO_GU_4, slot 4 64 GUCAIXIANXUE, slots 5 and 7 ten
						// WANSHOUWANGBAOZHUA each, and slot 6 ten WANSHOUWANGBAOYAN. Counts are
						// matched with ==, so eleven of an item does not qualify. Setting the
						// score first lets the progress-40 checkpoint later in this call see the
						// batch as accepted.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Enchanted materials are kept in slots 13-17 instead of being consumed
					if (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						// A slot is kept when its stack has a nonzero level of
						// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. Slot n is copied
						// to slot n + 10, so slot 3 lands in 13. The copy must be taken before
						// slots 0-7 are emptied below.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack setstack84 = (entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
									? _menu1.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							setstack84.setCount(YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(setstack84);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						// Slot 4 follows the same rule and is kept in slot 14 with its full count
						// of 64.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack setstack91 = (entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
									? _menu1.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							setstack91.setCount(YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(setstack91);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						// Slot 5 goes to slot 15 under the same enchantment rule.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack setstack98 = (entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
									? _menu1.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							setstack98.setCount(YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(setstack98);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						// Slot 6 goes to slot 16 under the same enchantment rule.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack setstack105 = (entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
									? _menu1.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							setstack105.setCount(YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(setstack105);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						// Slot 7 goes to slot 17 under the same enchantment rule. Any kept slot
						// already filled is overwritten, not merged.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack setstack112 = (entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
									? _menu1.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							setstack112.setCount(YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(setstack112);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All eight input slots are emptied whether or not any were kept, so
					// unenchanted materials are consumed here.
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
				// Second mid-craft material batch, accepted while progress is between 50 and 70
				if ((new Object() {
					// Batch 2 is also accepted at most once per craft, through its own objective,
					// separate from batch 1's.
					private int getScore(Entity _ent) {
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so != null)
							return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
						return 0;
					}
				}.getScore(entity) != 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 0) == 64)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 1) == 64)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 2) == 64)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 4) == 0)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& YuBaoGu5GuFang2Procedure.getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
					{
						// Reached only when batch 2 is not yet recorded, progress is 50 to 70
						// inclusive, slots 0-2 each hold exactly 64 GUCAIYUANSHI and slots 3-7 are
						// empty. Unlike batch 1, nothing is copied to the kept slots: all three
						// stacks are consumed.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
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
				// Checkpoint for batch 1. It runs after the acceptance block, so a batch placed in
				// the very call where progress reaches 40 still counts. The first call that sees
				// progress 40 without the batch aborts the craft.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40) {
					if (new Object() {
						private int getScore(Entity _ent) {
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so != null)
								return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
							return 0;
						}
					}.getScore(entity) != 1) {
						// A checkpoint abort deals zhuanshu * 10 generic damage, far less than a
						// failed roll at 100, and applies the same hunpo assignment.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						// Kept slots 10-17 are returned and emptied one at a time. Each copy keeps
						// its slot's count, so no separate count lookup is needed.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Clearing these ends the craft; later calls do nothing until LianGu
							// is set again.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0.0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
				// Checkpoint for batch 2, mirroring progress 40: the batch 2 acceptance block runs
				// earlier in the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					if (new Object() {
						private int getScore(Entity _ent) {
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so != null)
								return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
							return 0;
						}
					}.getScore(entity) != 1) {
						// Same penalty as the progress-40 abort: zhuanshu * 10 damage, then hunpo
						// set from zuida_hunpo.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						// Returns and empties kept slots 10-17 in the same way as the progress-40
						// abort.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Ends the craft exactly as the progress-40 abort does.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0.0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the count in slot sltid of the player's open MenuAccessor menu, and 0 for
	 * non-players or any other open menu. An empty stack reports 0, which is why callers pair it
	 * with a check that the item is AIR.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
