/*
 * Runs one step of a timed crafting run kept in the entity's PLAYER_VARIABLES attachment, and when
 * the run ends it fills or empties slots of the open MenuAccessor menu. While LianGu is set, each
 * call renews a short effect and raises the lg_ke counter. With GuFang at 425, a full counter
 * becomes one point of LianGuJinDu. Between 50 and 70 progress a scoreboard score is set to 1 and
 * enchanted stacks in slots 2 to 7 are copied to slots 12 to 17. Reaching 70 with the score not 1
 * fails the run, while reaching 100 with a score of 1 rolls for success or failure. Both endings
 * clear LianGuJinDu, GuFang and LianGu, so later calls do nothing until a new run is started.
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
 * Holds only static helpers and keeps no state of its own. All progress lives in the entity's
 * attachment, the scoreboard and the open menu's slots, so repeated calls carry on from wherever
 * those values were left.
 */
public class Bufenggugufang3Procedure {
	/**
	 * Reads and writes the entity's attachment directly on each step, without caching it, so every
	 * check sees writes made earlier in the same call. The world argument is used only for
	 * registry lookups (enchantments, damage type).
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment or scoreboard access.
		if (entity == null)
			return;
		// Everything below runs only while LianGu is true. Each ending sets it to false, which is
		// what stops the run.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Adds the effect only on the server side, for 10 ticks at amplifier 0 with both
			// display flags false. Because it is re-added on every call, it lapses 10 ticks after
			// the calls stop.
			if (entity instanceof LivingEntity _livEnt5 && !_livEnt5.level().isClientSide())
				_livEnt5.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call while LianGu is set, even when GuFang is not 425. It
				// is only reset back to 0 inside the 425 branch below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the recipe value 425 is handled here. Any other GuFang value still gets the
			// effect and the lg_ke increment above, but makes no progress.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 425) {
				// progress advances once every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// lg_ke is zeroed before progress is raised, so each progress point needs
						// a full new count.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress rises by exactly 1 per threshold crossing, which lets the exact
						// checks against 70 and 100 below be hit.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// An equality test, not >=. The value reaches 100 only by the single-step
				// increments above.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The three resets run before the roll. Even when the score check below is
						// not 1, the run is ended and the only effect at 100 is this reset.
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
					// The success roll and both outcome paths run only when the score read here is
					// exactly 1. getEntityScore gives 0 when the objective does not exist yet.
					if ((getEntityScore("中途加材料", entity) == 1)) {
						// The chance is 0.8 + liupai_liandao × 0.002 + LianGuChengGongLv × 0.01.
						// For example, liupai_liandao 50 and LianGuChengGongLv 5 give 0.8 + 0.1 +
						// 0.05 = 0.95. Since Math.random() is below 1, any sum of 1 or more always
						// succeeds.
						if ((Math.random()) < (0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// On success, if slot 0 holds a stack carrying the ben_ming_gu
							// enchantment (level not 0), that slot is emptied. A stack without it
							// stays in slot 0.
							if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))) {
								if ((entity instanceof Player)) {
									if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
										Slot _slot = _menu.getSlots().get(0);
										_slot.set(ItemStack.EMPTY);
										((Player) entity).containerMenu.broadcastChanges();
									}
								}
							}
							if ((entity instanceof Player)) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(9);
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.BUFENGGU.get()).copy();
									// The product is a single item, whatever count the new stack
									// had.
									_setstack.setCount(1);
									if (_slot.getItem().isEmpty())
										_slot.set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							// The result message is sent only on the server side, as a chat line
							// rather than an action-bar line (false).
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the chance
								// on later rolls by 2 × 0.002 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Writes 0 to the score, creating a dummy integer objective first
								// if none exists. That way the 50 to 70 step can set it to 1 again
								// on a later run.
								Entity _ent = entity;
								{
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
									if (_so == null)
										_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
							}
							// On success, slots 10 to 17 are emptied without returning anything,
							// so the stacks held there are used up by the craft.
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(10);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(11);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(12);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(13);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(14);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(15);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(16);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(17);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
						} else {
							// failure: return the stored items to the player, then punish
							if (entity instanceof Player) {
								// The nested conditional yields ItemStack.EMPTY when the open menu
								// is not a MenuAccessor, so a non-matching menu gives nothing back
								// for that slot.
								ItemStack _setstack = ((entity instanceof Player _player ? _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player ? _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player ? _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player ? _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player ? _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player ? _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player ? _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player ? _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
							}
							// Slots are cleared only after all eight stacks were handed back.
							// Clearing earlier would leave the copies above reading empty slots.
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(10);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(11);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(12);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(13);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(14);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(15);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(16);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player) {
								if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									Slot _slot = _menu.getSlots().get(17);
									_slot.set(ItemStack.EMPTY);
									((Player) entity).containerMenu.broadcastChanges();
								}
							}
							// Failure damage is zhuanshu × 10 with the generic damage type. For
							// example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from the cap, not reduced from its current value.
								// For example, zuida_hunpo 100 and zhuanshu 3 give hunpo 70 no
								// matter what it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Resets the score to 0 on failure as on success, creating the
								// objective if needed.
								Entity _ent = entity;
								{
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
									if (_so == null)
										_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
								}
							}
						}
					}
				}
				// between 50 and 70 progress with slots 3-6 empty: move protected gu into the holding slots
				if (((getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1)) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
										&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
												&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0))))) {
					{
						// Setting the score to 1 also blocks this branch on later calls, because
						// its condition needs a score other than 1. So the copy and clearing below
						// run at most once per run.
						Entity _ent = entity;
						{
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
					}
					// A stack in slot N that carries either the ben_ming_gu or the
					// lian_gu_shi_bao_liu enchantment is copied to slot N + 10. For example, slot
					// 2 goes to slot 12 and slot 7 goes to slot 17. The copy replaces whatever
					// that holding slot had.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
						if (entity instanceof Player) {
							if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot _slot = _menu.getSlots().get(12);
								// The second pattern variable is named _menu2 because _menu is
								// already bound in this scope, and Java does not allow a pattern
								// variable to shadow it.
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								_slot.set(_setstack);
								// Slot 2 is emptied right after its copy is placed, so the stack
								// does not exist in both slots at once.
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								((Player) entity).containerMenu.broadcastChanges();
							}
						}
					}
					// Same copy rule for slot 3 into slot 13. The slot itself is cleared later, in
					// the block that empties slots 3 to 7.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
						if (entity instanceof Player) {
							if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot _slot = _menu.getSlots().get(13);
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_slot.set(_setstack);
								((Player) entity).containerMenu.broadcastChanges();
							}
						}
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
						if (entity instanceof Player) {
							if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot _slot = _menu.getSlots().get(14);
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_slot.set(_setstack);
								((Player) entity).containerMenu.broadcastChanges();
							}
						}
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
						if (entity instanceof Player) {
							if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot _slot = _menu.getSlots().get(15);
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_slot.set(_setstack);
								((Player) entity).containerMenu.broadcastChanges();
							}
						}
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
						if (entity instanceof Player) {
							if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot _slot = _menu.getSlots().get(16);
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_slot.set(_setstack);
								((Player) entity).containerMenu.broadcastChanges();
							}
						}
					}
					// Slot 7 is not part of the entry condition, so it may hold a stack here. When
					// enchanted, it is copied to slot 17.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)))) {
						if (entity instanceof Player) {
							if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot _slot = _menu.getSlots().get(17);
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_slot.set(_setstack);
								((Player) entity).containerMenu.broadcastChanges();
							}
						}
					}
					// Slots 3 to 7 are emptied whether or not their stacks were copied. Slot 2
					// is emptied above only when its stack was copied.
					if (entity instanceof Player) {
						// Slots 3 to 7 are cleared only after all copies above have read them.
						// Clearing first would make every copy empty.
						if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							Slot _slot = _menu.getSlots().get(3);
							_slot.set(ItemStack.EMPTY);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
					if (entity instanceof Player) {
						if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							Slot _slot = _menu.getSlots().get(4);
							_slot.set(ItemStack.EMPTY);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
					if (entity instanceof Player) {
						if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							Slot _slot = _menu.getSlots().get(5);
							_slot.set(ItemStack.EMPTY);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
					if (entity instanceof Player) {
						if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							Slot _slot = _menu.getSlots().get(6);
							_slot.set(ItemStack.EMPTY);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
					if (entity instanceof Player) {
						if (((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							Slot _slot = _menu.getSlots().get(7);
							_slot.set(ItemStack.EMPTY);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
				}
				// This runs after the 50 to 70 block within the same call, so a score written
				// there in this call is already seen here. The failure path clears only slots
				// 10–17, whose stacks go back to the player.
				if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) && (getEntityScore("中途加材料", entity) != 1))) {
					// Reaching exactly 70 without a score of 1 applies the same damage and hunpo
					// rule as a failed roll. For example, zhuanshu 2 gives 20 damage and sets
					// hunpo to zuida_hunpo − 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// When the open menu is not a MenuAccessor, nothing is returned or cleared
					// here, but the reset below still runs.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Walks slots 10 to 17 inclusive, eight slots, giving each back and
						// emptying it in turn.
						for (int _sl = 10; _sl <= 17; _sl++) {
							// The player receives a copy, so the stack handed away is a separate
							// object from the one the slot held before it is set to empty.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// Changes are sent once after the loop, instead of once per slot as in the
						// failure path above.
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						{
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
					}
					{
						// Resetting progress and clearing LianGu ends the run, so this block
						// cannot run again on the next call.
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
	 * Returns the entity's score in the objective with the given name, looked up by scoreboard
	 * name. When no objective with that name exists it returns 0 and creates nothing, so checks
	 * such as != 1 pass before any score is written. When the objective exists,
	 * getOrCreatePlayerScore adds an entry for the entity if none is there.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It gives 0
	 * when the entity is not a player or the open menu is of another type. The index must be
	 * within the menu's slot list, or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			Slot _slt = _menu.getSlots().get(sltid);
			// Guards against a null stack, in which case the method falls through to 0 like an
			// empty slot.
			if (_slt.getItem() != null) {
				return _slt.getItem().getCount();
			}
		}
		return 0;
	}
}
