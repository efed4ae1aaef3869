/*
 * Runs one step of a timed refining process for a player, driven by the PLAYER_VARIABLES
 * attachment and a per-player score in the objective "中途加材料". While LianGu is set, each call
 * reapplies a short effect and raises lg_ke. When GuFang is 149, every 30 calls advance
 * LianGuJinDu by one. Between progress 50 and 70 the exact materials in menu slots 3 to 6 must be
 * present: that sets the score to 1 and moves enchanted inputs into slots 12 to 17. Reaching 70
 * without the score fails the run; reaching 100 with it rolls for the product. The two helpers
 * read the score and slot counts.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code, so all progress lives in the entity's attachment and the world
 * scoreboard rather than in this class.
 */
public class XuehenguwanchengProcedure {
	/**
	 * Needs an entity that carries PLAYER_VARIABLES; world is used only for registry lookups of
	 * enchantments and the damage type, so a client level would also do for those lookups.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, leaving every variable and slot untouched.
		if (entity == null)
			return;
		// Everything below is gated on LianGu; once any end branch sets it to false, later calls
		// do nothing, including no change to lg_ke.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true)) {
			// Duration 10 with amplifier 0, ambient false and particles hidden; it is added only
			// on the logical server, and because it is reapplied on each call it only persists
			// while calls keep arriving.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke rises on every call while LianGu is set, even when GuFang is not 149, so it
			// can be well above 30 when GuFang later becomes 149 and the first step then comes at
			// once.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1.0;
			// Every write to the player variables in this method is followed by this call, so a
			// change made here without it would not be marked.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Only GuFang equal to 149 drives progress, the material window and the outcome; any
			// other value leaves just the effect and lg_ke running.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 149)) {
				// Every 30 ticks the refinement progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1.5) {
					// Trace: lg_ke 29 gives 29/20 = 1.45, no step; lg_ke 30 gives 1.5, so lg_ke
					// goes back to 0 and progress rises by one, making a full run of 100 steps
					// take 3000 calls.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0.0;
					// Progress moves by exactly 1.0 per step, so as a double it passes through
					// every whole number, which lets the exact tests against 70 and 100 below be
					// hit.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Completion resets progress, GuFang and LianGu before the outcome is decided; the
				// later checks in this same call then see progress 0 and GuFang 0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100)) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// Without a score of 1 the run ends here with no roll, no product, no message
					// and no change to the menu slots.
					if (((getEntityScore("中途加材料", entity)) == 1)) {
						// Chance = 0.8 + liupai_liandao * 0.002 + LianGuChengGongLv * 0.01; with
						// liupai_liandao 50 and LianGuChengGongLv 5 that is 0.8 + 0.1 + 0.05 =
						// 0.95, and since Math.random is below 1 any sum of 1 or more always
						// succeeds.
						if ((Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.002) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01))) {
							// On success an item in slot 0 carrying the ben_ming_gu enchantment is
							// removed; getOrThrow throws if that enchantment is not registered, so
							// the registry must contain it.
							if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)) {
								{
									ItemStack _setstack = ItemStack.EMPTY;
									_setstack.setCount(0);
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
										Slot slot = _gui.getSlots().get(0);
										slot.set(_setstack);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								// Slot 9 is the output slot; the new stack always has count 1.
								Slot _setSlot = _gui.getSlots().get(9);
								ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEHENGU.get()).copy();
								_setstack.setCount(1);
								if (_setSlot.getItem().isEmpty())
									_setSlot.set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the slot edits to the client's open
								// menu; each slot write here is followed by it.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only on the logical server, so a
							// client-side call still changes variables but shows no text.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							// Each success adds 2 to liupai_liandao, which by the chance formula
							// above raises the next success chance by 0.004.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 2;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Resets this player's score to 0, creating the objective first
								// with dummy criteria and integer display if it does not exist, so
								// the next run must add materials again.
								Entity _ent = entity;
								net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success slots 10 to 17, which hold the inputs retained during the
							// material window, are emptied without being returned to the player.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(10);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(11);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(12);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(13);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(14);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(15);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(16);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(17);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failed refinement: return the retained items to the player
							if (entity instanceof Player _player) {
								// On failure each of slots 10 to 17 is copied with its current
								// count and given to the player; the copy must happen before the
								// slots are cleared further down, or the given stacks would be
								// empty.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy());
								// The count comes from getAmountInGUISlot, which yields 0 when the
								// player has no matching menu open.
								int _setcount = getAmountInGUISlot(entity, 10);
								_setstack.setCount(_setcount);
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy());
								int _setcount = getAmountInGUISlot(entity, 11);
								_setstack.setCount(_setcount);
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy());
								int _setcount = getAmountInGUISlot(entity, 12);
								_setstack.setCount(_setcount);
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy());
								int _setcount = getAmountInGUISlot(entity, 13);
								_setstack.setCount(_setcount);
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy());
								int _setcount = getAmountInGUISlot(entity, 14);
								_setstack.setCount(_setcount);
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy());
								int _setcount = getAmountInGUISlot(entity, 15);
								_setstack.setCount(_setcount);
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy());
								int _setcount = getAmountInGUISlot(entity, 16);
								_setstack.setCount(_setcount);
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy());
								int _setcount = getAmountInGUISlot(entity, 17);
								_setstack.setCount(_setcount);
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing slots 10 to 17 after handing out the copies keeps the
							// returned items from existing twice.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(10);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(11);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(12);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(13);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(14);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(15);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(16);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(17);
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage of zhuanshu * 10; with zhuanshu 3 the entity takes 30
							// damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
							// hunpo is set from zuida_hunpo rather than reduced from its current
							// value: zuida_hunpo 100 and zhuanshu 3 give hunpo 70 whatever it was
							// before.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
									- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The score goes back to 0 on failure as well, so both outcomes
								// leave the player needing to add materials in the next run.
								Entity _ent = entity;
								net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The material window is only checked while the score is not 1, so the transfer
				// below happens at most once per run.
				if (((getEntityScore("中途加材料", entity)) != 1)) {
					// Requires progress from 50 to 70 inclusive, exactly 50 GUCAIYUANSHI in slot
					// 3, exactly 10 of the XIE_DU_TANG block item in slot 4, and slots 5 and 6
					// empty; 49 or 51 in slot 3 fails the test, and slots 2 and 7 are not checked.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70)
							&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 3) == 50
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.XIE_DU_TANG.get().asItem()) && getAmountInGUISlot(entity, 4) == 10
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)) {
						{
							// Setting the score to 1 first is what the progress-70 failure check
							// and the completion roll later read as materials having been added.
							Entity _ent = entity;
							net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted items in slots 2-7 are kept in slots 12-17
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
							// Each input slot n from 2 to 7 is copied into slot n + 10 only when
							// it carries ben_ming_gu or lian_gu_shi_bao_liu; a slot without either
							// enchantment is not kept and is lost when it is cleared below.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(12);
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy());
								int _setcount = getAmountInGUISlot(entity, 2);
								_setstack.setCount(_setcount);
								_setSlot.set(_setstack);
								// Slot 2 is the only source emptied inside its own transfer.
								_gui.getSlots().get(2).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
							// Slot 3 goes to slot 13; since the window requires slot 3 to hold the
							// 50 GUCAIYUANSHI, this keeps them only if that stack is enchanted.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(13);
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy());
								int _setcount = getAmountInGUISlot(entity, 3);
								_setstack.setCount(_setcount);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
							// Slot 4 goes to slot 14, again only when enchanted.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(14);
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy());
								int _setcount = getAmountInGUISlot(entity, 4);
								_setstack.setCount(_setcount);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
							// Slot 5 goes to slot 15; the window needs slot 5 empty, so the copied
							// stack has count 0.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(15);
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy());
								int _setcount = getAmountInGUISlot(entity, 5);
								_setstack.setCount(_setcount);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
							// Slot 6 goes to slot 16; like slot 5 it must be empty for the window
							// to open.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(16);
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy());
								int _setcount = getAmountInGUISlot(entity, 6);
								_setstack.setCount(_setcount);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
								|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
							// Slot 7 goes to slot 17; it is not part of the material test, so it
							// can hold anything.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
								Slot _setSlot = _gui.getSlots().get(17);
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy());
								int _setcount = getAmountInGUISlot(entity, 7);
								_setstack.setCount(_setcount);
								_setSlot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Only slots 3 to 7 are cleared here. Slot 2 is emptied above when it was
						// copied to slot 12.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
							// Clearing runs after all six copies, so each copy above reads the
							// original stack before its source is emptied.
							Slot _setSlot = _gui.getSlots().get(3);
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_setSlot.set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
							Slot _setSlot = _gui.getSlots().get(4);
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_setSlot.set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
							Slot _setSlot = _gui.getSlots().get(5);
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_setSlot.set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
							Slot _setSlot = _gui.getSlots().get(6);
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_setSlot.set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui) {
							Slot _setSlot = _gui.getSlots().get(7);
							ItemStack _setstack = ItemStack.EMPTY.copy();
							_setstack.setCount(0);
							_setSlot.set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Materials were not added in time: the refinement fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70) && ((getEntityScore("中途加材料", entity)) != 1)) {
					// Same damage and hunpo formula as the failure after completion: zhuanshu * 10
					// damage, and hunpo set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
							- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns whatever is in slots 10 to 17 and empties each slot right after
					// copying it, with one broadcast after the loop instead of one per slot.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the score to 0, creating the objective if needed, so a new run
						// starts with the window closed.
						Entity _ent = entity;
						net.minecraft.world.scores.Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// The run state is cleared last, after the checks above have used the old
					// values; LianGu false then stops all further calls from acting.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0.0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the entity's value in the named objective, keyed by its scoreboard name; a missing
	 * objective gives 0, so a player who never reached the window counts as not having added
	 * materials.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so == null)
			return 0;
		// getOrCreatePlayerScore adds an entry for the player if none exists, so this read can
		// create a score entry.
		return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
	}

	/**
	 * Gives the stack count in menu slot sltid, or 0 when the entity is not a player or its open
	 * menu is not a VeldeniaModMenus.MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player) {
			AbstractContainerMenu _cm = _player.containerMenu;
			if (_cm instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack _is = _menu.getSlots().get(sltid).getItem();
				// A null stack also yields 0, so callers always receive a usable count.
				if (_is != null)
					return _is.getCount();
			}
		}
		// The fallback 0 lets callers treat a missing menu like an empty slot, so the exact-count
		// tests fail and copied stacks get count 0.
		return 0;
	}
}
